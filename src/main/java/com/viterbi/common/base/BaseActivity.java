/*
 * Holds the binding, the activity itself as mContext, and one lazily built loading dialog that
 * later show calls reuse. Show and hide both post their work to the UI thread. onDestroy dismisses
 * the dialog so that it does not outlive the window.
 */
package com.viterbi.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.utils.ToastUtils;
import com.xwkppp.sqzao.R;

/**
 * Base of every screen: the subclass calls setDataBindingLayout from onCreate, which binds the
 * layout and runs initView, then bindEvent. Clicks handed to the activity go to onClickCallback.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends AppCompatActivity
        implements View.OnClickListener {
    protected B binding;
    protected Activity mContext;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before a subclass calls setDataBindingLayout, so initView can use mContext; a
        // subclass must call super.onCreate first.
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        // Returns the generated binding for layoutId; initView runs only after this, so binding is
        // non-null there.
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    protected abstract void initView();

    protected abstract void bindEvent();

    protected abstract void onClickCallback(View view);

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    public void skipAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showLoadingDialog() {
        showLoadingDialog(getString(R.string.base_loading));
    }

    /** Safe from any thread; a second call only changes the message. */
    public void showLoadingDialog(String msg) {
        runOnUiThread(() -> {
            // Showing a dialog on a finishing or destroyed activity can throw, so the call is
            // dropped in that case.
            if (isFinishing() || isDestroyed()) return;
            if (loadingDialog == null) {
                loadingDialog = new Dialog(this);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                loadingDialog.setContentView(R.layout.base_dialog_loading);
                // Not cancelable, so a back press cannot close it; only hideLoadingDialog or
                // onDestroy dismisses it.
                loadingDialog.setCancelable(false);
            }
            TextView tvMsg = loadingDialog.findViewById(R.id.tv_loading_msg);
            tvMsg.setText(msg);
            // A null or empty msg hides the text view instead of showing a blank line.
            tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
            loadingDialog.show();
        });
    }

    public void hideLoadingDialog() {
        runOnUiThread(() -> {
            // The isShowing check makes a hide without a show, or a second hide, do nothing.
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not leak when the activity
        // goes away.
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }
}
