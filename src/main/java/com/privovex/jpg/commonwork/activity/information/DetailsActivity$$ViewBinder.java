/*
 * Connects each view field of DetailsActivity to the view with its id and clears those fields
 * again. bind looks up each id in the given source through the Finder, requires the view to exist,
 * casts it to the field's type and stores it on the target. unbind sets the same eleven fields
 * back to null. ButterKnife.bind(this) in DetailsActivity runs bind, so the fields are filled
 * before onCreate reads them.
 */
package com.privovex.jpg.commonwork.activity.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovex.jpg.commonwork.R;

/**
 * The bound on T lets the binder write the package-private fields of DetailsActivity, or of a
 * subclass, directly.
 */
public class DetailsActivity$$ViewBinder<T extends com.privovex.jpg.commonwork.activity.information.DetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source, and the quoted description names
    // the field in that error instead of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.details_name_text, "field 'details_name_text'");
    // castView returns the view as the type the assignment expects, so an id whose view has a
    // different type fails here during binding and not on first use.
    target.details_name_text = finder.castView(view, R.id.details_name_text, "field 'details_name_text'");
    view = finder.findRequiredView(source, R.id.details_sex_text, "field 'details_sex_text'");
    target.details_sex_text = finder.castView(view, R.id.details_sex_text, "field 'details_sex_text'");
    view = finder.findRequiredView(source, R.id.quit_birth_text, "field 'quit_birth_text'");
    target.quit_birth_text = finder.castView(view, R.id.quit_birth_text, "field 'quit_birth_text'");
    view = finder.findRequiredView(source, R.id.quit_telephone_text, "field 'quit_telephone_text'");
    target.quit_telephone_text = finder.castView(view, R.id.quit_telephone_text, "field 'quit_telephone_text'");
    view = finder.findRequiredView(source, R.id.quit_idcard_text, "field 'quit_idcard_text'");
    target.quit_idcard_text = finder.castView(view, R.id.quit_idcard_text, "field 'quit_idcard_text'");
    view = finder.findRequiredView(source, R.id.quit_address_text, "field 'quit_address_text'");
    target.quit_address_text = finder.castView(view, R.id.quit_address_text, "field 'quit_address_text'");
    view = finder.findRequiredView(source, R.id.quit_sendCompany_text, "field 'quit_sendCompany_text'");
    target.quit_sendCompany_text = finder.castView(view, R.id.quit_sendCompany_text, "field 'quit_sendCompany_text'");
    view = finder.findRequiredView(source, R.id.quit_workerId_text, "field 'quit_workerId_text'");
    target.quit_workerId_text = finder.castView(view, R.id.quit_workerId_text, "field 'quit_workerId_text'");
    view = finder.findRequiredView(source, R.id.quit_managerTel_text, "field 'quit_managerTel_text'");
    target.quit_managerTel_text = finder.castView(view, R.id.quit_managerTel_text, "field 'quit_managerTel_text'");
    view = finder.findRequiredView(source, R.id.details_photo, "field 'details_photo'");
    target.details_photo = finder.castView(view, R.id.details_photo, "field 'details_photo'");
    // The description says 'back' because it names the field, not the id; here the id is
    // details_back.
    view = finder.findRequiredView(source, R.id.details_back, "field 'back'");
    target.back = finder.castView(view, R.id.details_back, "field 'back'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every one of these fields is null, so code that touches them later gets a
    // NullPointerException rather than a stale view.
    target.details_name_text = null;
    target.details_sex_text = null;
    target.quit_birth_text = null;
    target.quit_telephone_text = null;
    target.quit_idcard_text = null;
    target.quit_address_text = null;
    target.quit_sendCompany_text = null;
    target.quit_workerId_text = null;
    target.quit_managerTel_text = null;
    target.details_photo = null;
    target.back = null;
  }
}
