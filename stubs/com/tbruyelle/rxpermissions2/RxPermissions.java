// Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * request() emits true at once when every permission is already granted. Otherwise it asks the
 * system through a headless fragment and emits whether all were granted when the answer comes.
 * A cancelled request (empty answer) emits nothing.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private final FragmentActivity context;
    private final FragmentManager manager;

    public RxPermissions(@NonNull FragmentActivity activity) {
        context = activity;
        manager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        context = fragment.requireActivity();
        manager = fragment.getChildFragmentManager();
    }

    /**
     * One answer for all the permissions: granted when all are; when not, whether the system would
     * still show its prompt for one of the refused ones (false once a refusal is permanent).
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return request(permissions).map(granted -> {
            boolean rationale = false;
            for (String p : permissions) {
                rationale |= !granted && ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED
                        && context.shouldShowRequestPermissionRationale(p);
            }
            return new Permission(String.join(", ", permissions), granted, rationale);
        });
    }

    public Observable<Boolean> request(final String... permissions) {
        boolean all = true;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                all = false;
            }
        }
        if (all) {
            return Observable.just(true);
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        return fragment.result;
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, 42);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grants) {
            if (names.length == 0) {
                return; // cancelled (another request was open): that request's answer is awaited
            }
            boolean all = true;
            for (int g : grants) {
                all &= g == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(all);
            result.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
