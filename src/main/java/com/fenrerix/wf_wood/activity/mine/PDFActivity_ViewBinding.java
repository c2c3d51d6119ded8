/*
 * Binds the title and page container of a PDFActivity and routes clicks on the back view to its
 * onBack(). The constructor runs on the UI thread, and each lookup fails if its id is missing.
 * unbind() clears the two fields and the listener and throws if it is repeated.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

/**
 * Binds the views of PDFActivity and sends its clicks to the annotated methods.
 */
public class PDFActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value afterwards signals that the bindings are already cleared.
   */
  private PDFActivity target;

  private View mPdfBackView;

  @UiThread
  public PDFActivity_ViewBinding(PDFActivity target) {
    // Looks the views up from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFActivity_ViewBinding(final PDFActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mPdfTitle, "field 'mTitle'", TextView.class);
    target.mPages = Utils.findRequiredViewAsType(source, R.id.mPdfPages, "field 'mPages'", LinearLayout.class);
    // The click target is onBack() with no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.mPdfBack, "method 'onBack'");
    mPdfBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFActivity target = this.target;
    // Throws on a second call instead of touching the cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPages = null;

    mPdfBackView.setOnClickListener(null);
    mPdfBackView = null;
  }
}
