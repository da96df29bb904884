/*
 * Runs the launch sequence: after a one-second delay it checks whether the privacy terms were
 * accepted, shows a consent dialog if not, and hands setup to the presenter. The view callback
 * toMain initialises VTBCore. When that finishes, start plays a splash event in binding.container,
 * then opens MainActivity and closes this screen. The timer disposable is the only state shared
 * across lifecycle methods. The consent flag is kept in shared preferences so later launches skip
 * the dialog.
 */
package com.normerix.composition.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.normerix.composition.R;
import com.normerix.composition.common.App;
import com.normerix.composition.databinding.ActivityLauncherBinding;
import com.normerix.composition.ui.mime.main.MainActivity;
import com.viterbi.basecore.VTBCore;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View {
    /**
     * Handle to the startup delay subscription. It is set in onSubscribe so onDestroy can cancel
     * it.
     */
    private Disposable timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter is created before the timer starts, so presenter is set by the time
        // permissionsCheck runs.
        createPresenter(new LauncherPresenter(LauncherActivity.this));

        // interval emits 0 at once and 1 after one second; map turns these into 1 and 0, and
        // take(2) completes right after the second value, so onComplete fires about one second in.
        // onNext ignores the values, so the stream acts only as a delay. observeOn puts onComplete
        // on the main thread, where the dialog must be shown.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        return 1 - increaseTime.intValue();
                    }
                })
                .take(2)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timer = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        permissionsCheck();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A launcher closed before the second is up never reaches permissionsCheck.
        timer.dispose();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    /**
     * Only when the splash event's callback fires is MainActivity started. finish removes the
     * launcher so Back from the main screen does not return here.
     */
    private void start() {
        VTBEventMgr.getInstance().statEventSplash(this, binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });

    }

    private void permissionsCheck() {
        // Once onYes stores true, later launches go straight to the presenter without the dialog.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            //弹框
            showPermissionsDialog();
        } else {
            presenter.initWithPermissions();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // Third-party SDKs are set up only after the user agrees, and the flag is saved
                // last.
                App.getInstance().initThirdSdk();
                presenter.initWithPermissions();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                // Declining exits through App, so nothing after the dialog runs.
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                // Opens the shared text screen with type privacy, passing the channel as well.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName","Example Co.");
                intent.putExtra("replayAppName", "范文纸条");
                intent.putExtra("channelType", App.viterbi_app_channel);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                // Same screen with type agreement; this variant sends no channelType extra.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName","Example Co.");
                intent.putExtra("replayAppName", "范文纸条");
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    public void toMain() {
        // start is called from the init callback, so the splash event runs only after VTBCore has
        // finished initialising.
        VTBCore.init(this, App.viterbi_app_channel,new VTBCore.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });


    }

    @Override
    public void hideLoading() {
        // Delegates to the base class loading dialog.
        hideLoadingDialog();
    }
}
