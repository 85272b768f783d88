package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import h.i_2;
import h.u0_2;

import v0.e_2;

/**
 * Binds MainActivity's annotated views and clears them on unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @u0_2
  public MainActivity_ViewBinding(MainActivity target) {
    // Binding against the decor view means the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @u0_2
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each id here must match the @BindView on the matching MainActivity field.
    target.llHost = e_2.c(source, R.id.ll_host, "field 'llHost'", LinearLayout.class);
    target.llMyCourse = e_2.c(source, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
    target.llOrbit = e_2.c(source, R.id.ll_orbit, "field 'llOrbit'", LinearLayout.class);
    target.llMine = e_2.c(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    target.viewRead = e_2.a(source, R.id.view_read, "field 'viewRead'");
  }

  @i_2
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated call fail instead of touching a released activity.
    this.target = null;

    target.llHost = null;
    target.llMyCourse = null;
    target.llOrbit = null;
    target.llMine = null;
    target.viewRead = null;
  }
}
