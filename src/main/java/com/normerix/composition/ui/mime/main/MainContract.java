/*
 * Declares empty presenter and view contracts for the main screen on top of the base interfaces.
 */
package com.normerix.composition.ui.mime.main;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface MainContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

    }
}
