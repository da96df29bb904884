// Stand-in for the maker's base UI library: presenter marker.
package com.viterbi.common.base;

public interface BasePresenter {
}
