// Stand-in for the maker's base UI library: view contract.
package com.viterbi.common.base;

public interface BaseView {
    void hideLoading();
}
