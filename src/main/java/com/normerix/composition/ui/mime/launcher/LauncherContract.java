/*
 * Pairs a launcher presenter that runs permission-gated setup with a view that moves on to the
 * main screen.
 */
package com.normerix.composition.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface LauncherContract {

    interface Presenter extends BasePresenter {
        void initWithPermissions();

    }

    interface View extends BaseView {
        void toMain();
    }

}
