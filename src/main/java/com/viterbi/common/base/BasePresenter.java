package com.viterbi.common.base;

/**
 * Presenter type the screens name as their second type argument. The screens of this app keep
 * their logic in the activity itself, so it holds nothing.
 */
public class BasePresenter {
}
