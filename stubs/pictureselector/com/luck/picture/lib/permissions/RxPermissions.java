/*
 * Stand-in for com.luck.picture.lib.permissions.RxPermissions (PictureSelector 2.x, not served):
 * request(...) emits true once every permission is granted, false otherwise, then completes.
 * Permissions not yet granted are asked for through a headless fragment added to the activity,
 * whose onRequestPermissionsResult gives the answer; a destroyed activity can't ask, and gets false.
 */
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";
    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < 23
                || mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        // Grant state is checked when request() is called, not when the Observable is subscribed
        // to, as it is in RxPermissions.
        final List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        if (mActivity.isDestroyed()) {
            return Observable.just(false); // a destroyed activity has no fragments left to ask through
        }
        final PermissionsFragment fragment = getFragment();
        final PublishSubject<Boolean> subject = PublishSubject.create();
        // A later request() made before the answer arrives replaces this subject, whereas
        // RxPermissions keeps one subject for each pending permission.
        fragment.mSubject = subject;
        return subject.doOnSubscribe(d -> fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE));
    }

    private PermissionsFragment getFragment() {
        FragmentManager fm = mActivity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /** The headless fragment that asks and hears the answer. */
    public static class PermissionsFragment extends Fragment {

        PublishSubject<Boolean> mSubject;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mSubject == null) {
                return;
            }
            boolean all = grantResults.length > 0;
            for (int r : grantResults) {
                all &= r == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> subject = mSubject;
            mSubject = null;
            subject.onNext(all);
            subject.onComplete();
        }
    }
}
