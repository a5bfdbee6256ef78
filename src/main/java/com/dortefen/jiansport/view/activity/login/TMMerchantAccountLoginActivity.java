/*
 * Runs the login screen for venue-management accounts. The user types an account and password, the
 * password is MD5-hashed, and the presenter makes the request; the reply decides where the app
 * goes next. initView wires every control, restores any remembered credentials, and keeps
 * accountStr and passwordStr in step with the fields through text watchers; isCanLogin and the
 * login call read those strings. User types "10", "11" and "12" flagged with needChangePwd "1" are
 * first sent to a password-change web page. Every other successful login goes through
 * loginSuccess, which stores credentials and identity, closes TMLoginActivity and, 300 ms later,
 * opens the page for that user type.
 */
package com.dortefen.jiansport.view.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMEditInputBaseActivity;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.presenter.TMMerchantAccountLoginPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMMD5Util;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMMerchantAccountLoginView;
import com.dortefen.jiansport.view.activity.web.TMMerchantModificationPasswordWebActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.view.activity.web.TMVenueManagerWebActivity;
import com.dortefen.jiansport.vo.TMUserVo;

/**
 * 场馆管理平台账户登录界面
 */

public class TMMerchantAccountLoginActivity extends TMEditInputBaseActivity
    implements ITMMerchantAccountLoginView {

  /**
   * Static handle to the most recently created instance, assigned in initView; nothing in this
   * class clears it.
   */
  public static TMMerchantAccountLoginActivity activity;

  TMMerchantAccountLoginPresenter accountLoginPresenter;

  RelativeLayout backRl;

  EditText accountEdt;
  EditText passwordEdt;

  TextView forgetText;
  TextView problemText;
  TextView affirmText;

  TextView passwordSaveKuangText;
  LinearLayout passwordSaveLl;
  TextView passwordIsLookText;

  ScrollView animScroll;

  /**
   * Mirrors of the two edit texts, kept current by the watchers in initView; they start empty
   * rather than null, so the length checks there never meet null.
   */
  String accountStr = "";
  String passwordStr = "";

  /**
   * Read by loginSuccess to decide whether the typed password is stored or replaced with an empty
   * string; initialised in initView from whether a stored password exists.
   */
  private boolean passwordIsSave = false; // 记住密码
  private boolean passWordIsLook = false; // 闭眼睁眼

  @Override public int getBigViewBkColor() {
    return R.color.c39414d;
  }

  @Override public int getLayoutResId() {
    return R.layout.tm_merchant_account_login_activity;
  }

  @Override public boolean reservedMethod() {
    return false;
  }

  /**
   * accountLoginPresenter is assigned only here, so the confirm click in initView depends on this
   * having run first.
   */
  @Override public TMBasePresenter getBasePresenter() {
    accountLoginPresenter = new TMMerchantAccountLoginPresenter(this);
    return accountLoginPresenter;
  }

  @Override public void initView() {
    super.initView();
    activity = this;
    animScroll = bind(R.id.merchant_account_login_scroll);
    // Hands the scroll view to the inherited animView field.
    animView = animScroll;

    forgetText = bind(R.id.merchant_account_login_forget_password_text);
    problemText = bind(R.id.merchant_account_login_problem_text);
    affirmText = bind(R.id.merchant_account_login_affirm_text);

    accountEdt = bind(R.id.merchant_account_login_accout_edt);
    passwordEdt = bind(R.id.merchant_account_login_password_edt);

    backRl = bind(R.id.merchant_account_login_accout_back_rl);

    passwordIsLookText = bind(R.id.merchant_account_login_password_islook_text);
    passwordSaveLl = bind(R.id.merchant_account_login_forget_save_password_ll);
    passwordSaveKuangText = bind(R.id.merchant_account_login_forget_save_password_text);
    // The image is chosen from the old flag value before it is flipped, e.g. false shows
    // kuang_select and then becomes true.
    passwordSaveLl.setOnClickListener(view -> {
      TMStatisticsHelper.getInstance()
          .event(TMEventStatisticsDic.page_merchant_login.get("event_remember_password_click"),
              "page_merchant_login");
      if (passwordIsSave) {
        passwordSaveKuangText.setBackgroundResource(R.mipmap.kuang_unselect);
      } else {
        passwordSaveKuangText.setBackgroundResource(R.mipmap.kuang_select);
      }
      passwordIsSave = !passwordIsSave;
    });
    // 判断用户是否保存了密码
    TMUserInfor.getInstance();
    // loginSuccess stores "" when remembering is off, so a non-empty stored password is what marks
    // "remember password" as chosen last time.
    if (!"".equals(TMUserInfor.getAccountLoginPassword())) {
      passwordIsSave = true;
    } else {
      passwordIsSave = false;
    }
    if (passwordIsSave) {
      passwordSaveKuangText.setBackgroundResource(R.mipmap.kuang_select);
    } else {
      passwordSaveKuangText.setBackgroundResource(R.mipmap.kuang_unselect);
    }

    affirmText.setOnClickListener(view -> {
      TMStatisticsHelper.getInstance()
          .event(TMEventStatisticsDic.page_merchant_login.get("event_affirm_click"),
              "page_merchant_login");
      if (isCanLogin()) {
        // The presenter receives the digest from TMMD5Util, not the typed text; passwordStr itself
        // is what loginSuccess may store locally.
        accountLoginPresenter.postVenueAccountsLogin(accountStr, TMMD5Util.MD5Encode(passwordStr),
            this, new TMListener<TMUserVo>() {
              @Override public void success(TMUserVo userVo) {
                // Only the three roles that loginSuccess routes to TMVenueManagerWebActivity are
                // checked for a forced password change; other types go straight to loginSuccess.
                if ("10".equals(userVo.getUserType())
                    || "11".equals(userVo.getUserType())
                    || "12".equals(userVo.getUserType())) {
                  // On this path loginSuccess is not called, so nothing is stored and this screen
                  // stays open; the registered listener clears the password field and passwordStr
                  // after a successful change, so the user must type the new password.
                  if ("1".equals(userVo.getNeedChangePwd())) {
                    new TMSystemDialog(TMMerchantAccountLoginActivity.this, null, "为了保障您的账户安全，\n请先修改初始密码", "立即修改")
                        .setAffirmClickListener(() -> {
                          Intent toMainIntent = new Intent(TMMerchantAccountLoginActivity.this, TMMerchantModificationPasswordWebActivity.class);
                          toMainIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getModifyVenueManagerPwd(userVo.getUserId()));
                          toMainIntent.putExtra("Para_Page_Title", "修改密码");
                          startActivity(toMainIntent);
                          WYPageAnimUtils.skipDefailAnim(TMMerchantAccountLoginActivity.this);
                          // 注册修改密码成功监听
                          TMMerchantModificationPasswordListenerUtil
                              .getInstance()
                              .setMerchantModificationPasswordListener(new TMMerchantModificationPasswordListenerUtil.MerchantModificationPasswordListener(){

                                @Override public void success() {
                                  passwordEdt.setText("");
                                  passwordStr = "";
                                  showToast("密码修改成功请重新登录");
                                }

                                @Override public void fail() {

                                }
                              });
                        }).show();
                  } else {
                    loginSuccess(userVo);
                  }
                } else {
                  loginSuccess(userVo);
                }

              }

              // Failures show the server message; the error callback is left empty, so errors
              // produce no feedback.
              @Override public void failed(String msg) {
                showToast(msg);
              }

              @Override public void error(String msg) {

              }
            });
      }
    });
    forgetText.setOnClickListener(view -> {
      TMStatisticsHelper.getInstance()
          .event(TMEventStatisticsDic.page_merchant_login.get("event_forget_password_click"),
              "page_merchant_login");
      // Plays the click animation before opening the forgot-password screen.
      Utils.viewClickBigAnim(this, forgetText);
      startActivity(new Intent(this, TMMerchantForgetPasswordActivity.class));
      WYPageAnimUtils.skipDefailAnim(this);
    });
    problemText.setOnClickListener(view -> {
      TMStatisticsHelper.getInstance()
          .event(TMEventStatisticsDic.page_merchant_login.get("event_question_click"),
              "page_merchant_login");
      Intent toMainIntent = new Intent(this, TMOtherX5WebActivity.class);
      // Page type "0" and the statistics label are passed to the web screen together with the
      // question URL and title.
      toMainIntent.putExtra("Para_Page_Type", "0");
      toMainIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getLoginQuestion());
      toMainIntent.putExtra("Para_Page_Title", "常见问题");
      toMainIntent.putExtra("Para_Statistics_Page_Label", "page_login_problem");
      startActivity(toMainIntent);
      WYPageAnimUtils.skipDefailAnim(this);
    });
    // Closes this screen with the default exit animation.
    backRl.setOnClickListener(view -> {
      Utils.viewClickBigAnim(this, backRl);
      finish();
      WYPageAnimUtils.finishDefailAnim(this);
    });
    // The password starts masked, which matches passWordIsLook starting false.
    passwordEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
    // Switches between masked and plain text; as with the remember box, the icon follows the old
    // flag value before it is flipped.
    passwordIsLookText.setOnClickListener(view -> {
      if (passWordIsLook) {
        passwordEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordIsLookText.setBackgroundResource(R.mipmap.password_unlook);
      } else {
        passwordEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        passwordIsLookText.setBackgroundResource(R.mipmap.password_look);
      }
      passWordIsLook = !passWordIsLook;
    });
    accountEdt.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Only the button style changes, full colour when both fields are non-empty and faded
      // otherwise; the button stays clickable, and isCanLogin is what blocks empty input.
      @Override public void afterTextChanged(Editable s) {
        accountStr = s.toString();
        if (accountStr.length() > 0 && passwordStr.length() > 0) {
          affirmText.setBackgroundResource(R.drawable.tm_ff8f0a_yuan_bk);
          affirmText.setTextColor(Color.parseColor("#ffffff"));
        } else {
          affirmText.setBackgroundResource(R.drawable.tm_ff8f0a_50alph_yuan_bk);
          affirmText.setTextColor(Color.parseColor("#96ffffff"));
        }
      }
    });
    passwordEdt.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Same rule as the account watcher; each watcher updates its own string and reads the
      // other's last value.
      @Override public void afterTextChanged(Editable s) {
        passwordStr = s.toString();
        if (accountStr.length() > 0 && passwordStr.length() > 0) {
          affirmText.setBackgroundResource(R.drawable.tm_ff8f0a_yuan_bk);
          affirmText.setTextColor(Color.parseColor("#ffffff"));
        } else {
          affirmText.setBackgroundResource(R.drawable.tm_ff8f0a_50alph_yuan_bk);
          affirmText.setTextColor(Color.parseColor("#96ffffff"));
        }
      }
    });
    // Set after the watchers are attached so that setText fires afterTextChanged, which fills
    // accountStr and passwordStr and styles the button from the restored values.
    accountEdt.setText(TMUserInfor.getAccountLoginAccount());
    passwordEdt.setText(TMUserInfor.getAccountLoginPassword());
  }

  /**
   * Called only after a successful login for an account that does not need a password change.
   */
  final void loginSuccess(TMUserVo userVo) {

    // The account is always stored; the password is stored only when the box is ticked and is
    // otherwise overwritten with "", the marker initView checks.
    Utils.saveAccountLoginAccount(accountStr);
    if (passwordIsSave) {
      Utils.saveAccountLoginPassword(passwordStr);
    } else {
      Utils.saveAccountLoginPassword("");
    }
    // Closes the other login screen through its static handle so it is not left behind the new
    // page.
    if (TMLoginActivity.activity != null) {
      TMLoginActivity.activity.finish();
    }
    TMShareSqlUtils sqLiteUtils = TMShareSqlUtils.getIntance(TMApplication.context);
    // Stores the user type under "User_Indentity_S"; "0", "10", "11" and "12" pass through, and
    // any other value, e.g. "5", is stored as "0".
    switch (userVo.getUserType()) {
      case "0":
        sqLiteUtils.setString("User_Indentity_S", "0");
        break;
      case "10":
        sqLiteUtils.setString("User_Indentity_S", "10");
        break;
      case "11":
        sqLiteUtils.setString("User_Indentity_S", "11");
        break;
      case "12":
        sqLiteUtils.setString("User_Indentity_S", "12");
        break;
      default:
        sqLiteUtils.setString("User_Indentity_S", "0");
        break;
    }
    // The delayed block reads the user id and venue id back through TMUserInfor rather than from
    // userVo, so this save comes first.
    Utils.saveUserDataToSP(userVo);
    // Runs 300 ms later on the inherited handler.
    handler.postDelayed(() -> {
      switch (userVo.getUserType()) {
        // Types 10, 11 and 12 all open TMVenueManagerWebActivity with the same title and differ
        // only in the URL builder: getVenueBoss, getVenueManager or getVenueShop; CLEAR_TASK with
        // NEW_TASK empties the back stack so Back cannot return to login.
        case "10":
          Intent toMainIntent = new Intent(this, TMVenueManagerWebActivity.class);
          toMainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
          toMainIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getVenueBoss(TMUserInfor.getInstance().getUserId(),TMUserInfor.getInstance().getUserVenueManagerVenueId()));
          toMainIntent.putExtra("Para_Page_Title", "场馆管理平台");
          startActivity(toMainIntent);
          WYPageAnimUtils.skipDefailAnim(this);
          finish();
          break;
        case "11":
          Intent toMerchntintent = new Intent(this, TMVenueManagerWebActivity.class);
          toMerchntintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
          toMerchntintent
              .putExtra("Para_Web_Url", TMAppConfig.getInstance().getVenueManager(TMUserInfor.getInstance().getUserId(),TMUserInfor.getInstance().getUserVenueManagerVenueId()));
          toMerchntintent.putExtra("Para_Page_Title", "场馆管理平台");
          startActivity(toMerchntintent);
          WYPageAnimUtils.skipDefailAnim(this);
          finish();
          break;
        case "12":
          Intent toVenueManagerIntent = new Intent(this, TMVenueManagerWebActivity.class);
          toVenueManagerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
          toVenueManagerIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getVenueShop(TMUserInfor.getInstance().getUserId(),TMUserInfor.getInstance().getUserVenueManagerVenueId()));
          toVenueManagerIntent.putExtra("Para_Page_Title", "场馆管理平台");
          startActivity(toVenueManagerIntent);
          WYPageAnimUtils.skipDefailAnim(this);
          finish();
          break;
        default:
          // Any other type, including "0", goes to the regular home screen.
          Utils.skipHome(this);
          finish();
          break;
      }
    }, 300);
  }

  @Override public boolean isImersive() {
    return true;
  }

  @Override public boolean isImersiveDark() {
    return false;
  }

  @Override public boolean isAddTopView() {
    return false;
  }

  /**
   * Same label that the statistics events in initView pass as their page name.
   */
  @Override public String getPageLabel() {
    return "page_merchant_login";
  }

  @Override protected void onPause() {
    super.onPause();
    // Hides the soft keyboard whenever the screen loses focus.
    Utils.keyBoradHide(accountEdt, this);
  }

  /**
   * Checks the account first, then the password, so only one toast appears and the account message
   * wins when both are empty.
   */
  private boolean isCanLogin() {
    if (accountStr == null || "".equals(accountStr)) {
      showToast("请输入账号");
      return false;
    } else if (passwordStr == null || "".equals(passwordStr)) {
      showToast("请输入密码");
      return false;
    }
    return true;
  }

}
