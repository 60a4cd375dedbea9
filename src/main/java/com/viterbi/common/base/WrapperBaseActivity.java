package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xwkppp.sqzao.R;

/**
 * A BaseActivity whose layout sits below a title bar (layout_title_bar): back icon on the left,
 * which closes the screen, the title, and an optional right-hand title that the screen can make
 * clickable.
 */
public abstract class WrapperBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B, P> {
    private View toolBar;
    private ImageView ivLeft;
    private TextView tvTitle;
    private TextView tvRightTitle;

    @Override
    protected void setDataBindingLayout(int layoutId) {
        setContentView(R.layout.base_activity_wrapper);
        toolBar = findViewById(R.id.base_title_bar);
        ivLeft = toolBar.findViewById(R.id.iv_title_back);
        tvTitle = toolBar.findViewById(R.id.tv_title);
        tvRightTitle = toolBar.findViewById(R.id.tv_title_right);
        ivLeft.setOnClickListener(v -> onBackPressed());
        ViewGroup content = findViewById(R.id.base_content);
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, content, true);
        initView();
        bindEvent();
    }

    public void initToolBar(String title) {
        toolBar.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    public ImageView getImageViewLeft() {
        return ivLeft;
    }

    /** null leaves the bar without a background of its own. */
    public void setToolBarBg(Drawable background) {
        toolBar.setBackground(background);
    }

    public void showRightTitle(String text) {
        tvRightTitle.setText(text);
        tvRightTitle.setVisibility(View.VISIBLE);
    }

    public TextView getRightTitle() {
        return tvRightTitle;
    }

    /** Hands clicks on the right-hand title to onClickCallback. */
    public void setRightTitleOnClickListener() {
        tvRightTitle.setOnClickListener(this);
    }
}
