/*
 * Connects TMQuickBaoMingKaiActivity to its layout. The constructor looks up each annotated view
 * by id and stores it in the matching activity field. For the five clickable rows it also installs
 * a debouncing click listener that forwards to quickBaoMingKaClick. Those five views are kept in
 * this class's own fields so unbind can detach their listeners. unbind clears every activity field
 * and listener and may run only once per instance; a second call throws IllegalStateException.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMQuickBaoMingKaiActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks an instance that is already unbound.
     */
    private TMQuickBaoMingKaiActivity target;

    /**
     * Clickable views kept only so unbind can remove the listeners installed on them.
     */
    private View view2131755181;
    private View view2131755190;
    private View view2131755192;
    private View view2131755194;
    private View view2131755183;

    @UiThread
    public TMQuickBaoMingKaiActivity_ViewBinding(TMQuickBaoMingKaiActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TMQuickBaoMingKaiActivity_ViewBinding(final TMQuickBaoMingKaiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.bigLl = Utils.findRequiredViewAsType(source, R.id.activity_tmquick, "field 'bigLl'", LinearLayout.class);
        // For clickable rows the view is fetched once, cast into the field and reused for the
        // listener, so the field and the listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.quick_baoming_ka_back_rl, "field 'backRl' and method 'quickBaoMingKaClick'");
        target.backRl = Utils.castView(view, R.id.quick_baoming_ka_back_rl, "field 'backRl'", RelativeLayout.class);
        view2131755181 = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // finished with the previous one, so a fast double tap on a row runs quickBaoMingKaClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.quickBaoMingKaClick(view);
            }
        });
        // Rows and text views without click handling only fill fields.
        target.nameRl = Utils.findRequiredViewAsType(source, R.id.quick_baoming_ka_name_ll, "field 'nameRl'", LinearLayout.class);
        target.nameEdt = Utils.findRequiredViewAsType(source, R.id.quick_baoming_ka_name_edt, "field 'nameEdt'", EditText.class);
        target.idNumRl = Utils.findRequiredViewAsType(source, R.id.quick_baoming_ka_idnum_ll, "field 'idNumRl'", LinearLayout.class);
        target.idNumEdt = Utils.findRequiredViewAsType(source, R.id.quick_baoming_ka_idnum_edt, "field 'idNumEdt'", EditText.class);
        target.phoneRl = Utils.findRequiredViewAsType(source, R.id.quick_baoming_ka_phone_ll, "field 'phoneRl'", LinearLayout.class);
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.quick_baoming_ka_phone_edt, "field 'phoneEdt'", EditText.class);
        // Birthday row: bound and forwarded to the shared click handler like the back row.
        view = Utils.findRequiredView(source, R.id.quick_baoming_ka_shengri_ll, "field 'shengriRl' and method 'quickBaoMingKaClick'");
        target.shengriRl = Utils.castView(view, R.id.quick_baoming_ka_shengri_ll, "field 'shengriRl'", LinearLayout.class);
        view2131755190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.quickBaoMingKaClick(view);
            }
        });
        target.shengriText = Utils.findRequiredViewAsType(source, R.id.quick_baoming_ka_shengri_text, "field 'shengriText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.quick_baoming_ka_sex_ll, "field 'sexRl' and method 'quickBaoMingKaClick'");
        target.sexRl = Utils.castView(view, R.id.quick_baoming_ka_sex_ll, "field 'sexRl'", LinearLayout.class);
        view2131755192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.quickBaoMingKaClick(view);
            }
        });
        target.sexText = Utils.findRequiredViewAsType(source, R.id.quick_baoming_ka_sex_text, "field 'sexText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.quick_baoming_ka_locate_ll, "field 'locateRl' and method 'quickBaoMingKaClick'");
        target.locateRl = Utils.castView(view, R.id.quick_baoming_ka_locate_ll, "field 'locateRl'", LinearLayout.class);
        view2131755194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.quickBaoMingKaClick(view);
            }
        });
        target.locateText = Utils.findRequiredViewAsType(source, R.id.quick_baoming_ka_locate_text, "field 'locateText'", TextView.class);
        // Submit row, wired the same way; its listener is the one that triggers validation and the
        // update request.
        view = Utils.findRequiredView(source, R.id.quick_baoming_ka_submit_rl, "field 'submitRl' and method 'quickBaoMingKaClick'");
        target.submitRl = Utils.castView(view, R.id.quick_baoming_ka_submit_rl, "field 'submitRl'", RelativeLayout.class);
        view2131755183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.quickBaoMingKaClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TMQuickBaoMingKaiActivity target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views of this layout.
        target.bigLl = null;
        target.backRl = null;
        target.nameRl = null;
        target.nameEdt = null;
        target.idNumRl = null;
        target.idNumEdt = null;
        target.phoneRl = null;
        target.phoneEdt = null;
        target.shengriRl = null;
        target.shengriText = null;
        target.sexRl = null;
        target.sexText = null;
        target.locateRl = null;
        target.locateText = null;
        target.submitRl = null;

        // Listeners are removed so these views stop calling into the activity once it is unbound,
        // and each stored view reference is then released.
        view2131755181.setOnClickListener(null);
        view2131755181 = null;
        view2131755190.setOnClickListener(null);
        view2131755190 = null;
        view2131755192.setOnClickListener(null);
        view2131755192 = null;
        view2131755194.setOnClickListener(null);
        view2131755194 = null;
        view2131755183.setOnClickListener(null);
        view2131755183 = null;
    }
}
