/*
 * Connects the views of a TMModificationMineInforFragment to its fields. The constructor looks up
 * each required view by id in the inflated layout and stores it on the fragment. Eight
 * RelativeLayout rows also get a debouncing click listener, and every one of these listeners
 * forwards to the same minePerfectInforParticipantClick method, which receives the clicked row.
 * Those eight rows are also kept in this object's own fields, so unbind can later remove their
 * listeners. unbind may run only once after construction; a second call throws.
 */
package com.dortefen.jiansport.view.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.progress.ProgressImageView;

public class TMModificationMineInforFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null and uses that null as its already-unbound marker.
   */
  private TMModificationMineInforFragment target;

  /**
   * This field and the seven like it below each hold one clickable row. They exist only so unbind
   * can clear that row's listener after the fragment's own field has been nulled.
   */
  private View view2131756591;

  private View view2131756594;

  private View view2131756596;

  private View view2131756598;

  private View view2131756600;

  private View view2131756602;

  private View view2131756604;

  private View view2131756606;

  /**
   * source must be the root that contains every id used below. A missing id or a view of the wrong
   * type throws, and the message carries the quoted field description, so no field is ever left
   * half-bound.
   */
  @UiThread
  public TMModificationMineInforFragment_ViewBinding(final TMModificationMineInforFragment target,
      View source) {
    this.target = target;

    // A scratch variable, reused for each clickable row before its listener is attached and its
    // reference saved.
    View view;
    target.protraitImg = Utils.findRequiredViewAsType(source, R.id.mine_perfect_infor_canyu_protrait_img, "field 'protraitImg'", ProgressImageView.class);
    target.nickText = Utils.findRequiredViewAsType(source, R.id.perfect_infor_participant_f_nick_text, "field 'nickText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.perfect_infor_participant_f_name_text, "field 'nameText'", TextView.class);
    target.sexText = Utils.findRequiredViewAsType(source, R.id.perfect_infor_participant_f_sex_text, "field 'sexText'", TextView.class);
    target.locateText = Utils.findRequiredViewAsType(source, R.id.perfect_infor_participant_f_locate_text, "field 'locateText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.perfect_infor_participant_f_lianxifangshi_text, "field 'phoneText'", TextView.class);
    target.shengRiText = Utils.findRequiredViewAsType(source, R.id.perfect_infor_participant_f_shengri_text, "field 'shengRiText'", TextView.class);
    // The lookup and the cast are separate steps here because the same untyped view also receives
    // a listener and is stored in a View field.
    view = Utils.findRequiredView(source, R.id.mine_perfect_infor_canyu_protrait_rl, "field 'protraitRl' and method 'minePerfectInforParticipantClick'");
    target.protraitRl = Utils.castView(view, R.id.mine_perfect_infor_canyu_protrait_rl, "field 'protraitRl'", RelativeLayout.class);
    view2131756591 = view;
    // Each listener captures the final target parameter, not this.target. Until unbind detaches
    // it, the listener keeps the fragment reachable from the row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the row itself, p0, lets the single shared handler tell the eight rows apart by
        // their ids.
        target.minePerfectInforParticipantClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_infor_participant_f_nick_rl, "field 'nickRl' and method 'minePerfectInforParticipantClick'");
    target.nickRl = Utils.castView(view, R.id.perfect_infor_participant_f_nick_rl, "field 'nickRl'", RelativeLayout.class);
    view2131756594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minePerfectInforParticipantClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_infor_participant_f_name_rl, "field 'nameRl' and method 'minePerfectInforParticipantClick'");
    target.nameRl = Utils.castView(view, R.id.perfect_infor_participant_f_name_rl, "field 'nameRl'", RelativeLayout.class);
    view2131756596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minePerfectInforParticipantClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_infor_participant_f_sex_rl, "field 'sexRl' and method 'minePerfectInforParticipantClick'");
    target.sexRl = Utils.castView(view, R.id.perfect_infor_participant_f_sex_rl, "field 'sexRl'", RelativeLayout.class);
    view2131756598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minePerfectInforParticipantClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_infor_participant_f_shengri_rl, "field 'chuShengRl' and method 'minePerfectInforParticipantClick'");
    target.chuShengRl = Utils.castView(view, R.id.perfect_infor_participant_f_shengri_rl, "field 'chuShengRl'", RelativeLayout.class);
    view2131756600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minePerfectInforParticipantClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_infor_participant_f_locate_rl, "field 'locateRl' and method 'minePerfectInforParticipantClick'");
    target.locateRl = Utils.castView(view, R.id.perfect_infor_participant_f_locate_rl, "field 'locateRl'", RelativeLayout.class);
    view2131756602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minePerfectInforParticipantClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_infor_participant_f_lianxifangshi_rl, "field 'phoneRl' and method 'minePerfectInforParticipantClick'");
    target.phoneRl = Utils.castView(view, R.id.perfect_infor_participant_f_lianxifangshi_rl, "field 'phoneRl'", RelativeLayout.class);
    view2131756604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minePerfectInforParticipantClick(p0);
      }
    });
    // bigLl is only stored on the fragment. It gets no listener, so it has no saved View field
    // here.
    target.bigLl = Utils.findRequiredViewAsType(source, R.id.mine_perfect_infor_canyu_big_ll, "field 'bigLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.perfect_infor_participant_f_sport_rl, "field 'sportRl' and method 'minePerfectInforParticipantClick'");
    target.sportRl = Utils.castView(view, R.id.perfect_infor_participant_f_sport_rl, "field 'sportRl'", RelativeLayout.class);
    view2131756606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minePerfectInforParticipantClick(p0);
      }
    });
    target.sportText = Utils.findRequiredViewAsType(source, R.id.perfect_infor_participant_f_sport_text, "field 'sportText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable while its fields are cleared, after this.target
    // has been set to null.
    TMModificationMineInforFragment target = this.target;
    // Makes a repeated unbind fail loudly, not silently touch fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's view fields are nulled; the View objects themselves are left untouched.
    target.protraitImg = null;
    target.nickText = null;
    target.nameText = null;
    target.sexText = null;
    target.locateText = null;
    target.phoneText = null;
    target.shengRiText = null;
    target.protraitRl = null;
    target.nickRl = null;
    target.nameRl = null;
    target.sexRl = null;
    target.chuShengRl = null;
    target.locateRl = null;
    target.phoneRl = null;
    target.bigLl = null;
    target.sportRl = null;
    target.sportText = null;

    // Detaching the listeners drops the reference each row holds to the fragment through its
    // captured target. Then the saved reference here is released as well.
    view2131756591.setOnClickListener(null);
    view2131756591 = null;
    view2131756594.setOnClickListener(null);
    view2131756594 = null;
    view2131756596.setOnClickListener(null);
    view2131756596 = null;
    view2131756598.setOnClickListener(null);
    view2131756598 = null;
    view2131756600.setOnClickListener(null);
    view2131756600 = null;
    view2131756602.setOnClickListener(null);
    view2131756602 = null;
    view2131756604.setOnClickListener(null);
    view2131756604 = null;
    view2131756606.setOnClickListener(null);
    view2131756606 = null;
  }
}
