/*
 * Binds Quit's list view and back view by id, requiring each to exist and casting it to its
 * field's type, and sets both fields to null in unbind.
 */
package com.privovex.jpg.commonwork.activity.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovex.jpg.commonwork.R;

public class Quit$$ViewBinder<T extends com.privovex.jpg.commonwork.activity.information.Quit> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the quoted field name in its message.
    view = finder.findRequiredView(source, R.id.quit_agent_rv, "field 'quit_agent_rv'");
    target.quit_agent_rv = finder.castView(view, R.id.quit_agent_rv, "field 'quit_agent_rv'");
    view = finder.findRequiredView(source, R.id.quit_back, "field 'quit_back'");
    target.quit_back = finder.castView(view, R.id.quit_back, "field 'quit_back'");
  }

  @Override
  public void unbind(T target) {
    target.quit_agent_rv = null;
    target.quit_back = null;
  }
}
