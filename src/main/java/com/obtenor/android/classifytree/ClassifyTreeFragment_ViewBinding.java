package com.obtenor.android.classifytree;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obtenor.android.R;
import com.youth.banner.Banner;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * Binds the four annotated fields of ClassifyTreeFragment. The fragment has no click methods, so
 * no listeners are set here.
 */
public class ClassifyTreeFragment_ViewBinding implements Unbinder {
  private ClassifyTreeFragment target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is missing from source.
   */
  public ClassifyTreeFragment_ViewBinding(ClassifyTreeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tablayout1 = Utils.findRequiredViewAsType(source, R.id.tablayout1, "field 'tablayout1'", VerticalTabLayout.class);
  }

  /**
   * A second call throws, because target is cleared on the first.
   */
  @Override
  public void unbind() {
    ClassifyTreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tablayout = null;
    target.banner = null;
    target.tablayout1 = null;
  }
}
