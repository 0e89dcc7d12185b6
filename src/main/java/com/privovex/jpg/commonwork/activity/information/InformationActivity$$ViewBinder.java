/*
 * Binds InformationActivity's three view fields, the back view, the quit link and the agent list,
 * and nulls them in unbind. Each lookup requires its id to be present in the source and casts the
 * view to the field's type.
 */
package com.privovex.jpg.commonwork.activity.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovex.jpg.commonwork.R;

public class InformationActivity$$ViewBinder<T extends com.privovex.jpg.commonwork.activity.information.InformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field and id names differ here (information_back against information_back1, and
    // information_agent against information_agent_rv); the quoted text names the field in any
    // failure message.
    view = finder.findRequiredView(source, R.id.information_back1, "field 'information_back'");
    target.information_back = finder.castView(view, R.id.information_back1, "field 'information_back'");
    view = finder.findRequiredView(source, R.id.information_quit_tv, "field 'information_quit_tv'");
    target.information_quit_tv = finder.castView(view, R.id.information_quit_tv, "field 'information_quit_tv'");
    view = finder.findRequiredView(source, R.id.information_agent_rv, "field 'information_agent'");
    target.information_agent = finder.castView(view, R.id.information_agent_rv, "field 'information_agent'");
  }

  @Override
  public void unbind(T target) {
    target.information_back = null;
    target.information_quit_tv = null;
    target.information_agent = null;
  }
}
