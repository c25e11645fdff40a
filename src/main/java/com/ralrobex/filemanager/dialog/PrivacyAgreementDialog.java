/*
 * Shows a non-cancellable agreement dialog whose text holds two tappable links, each opening a web
 * page through ARouter with a title and a server URL. Agreeing calls the registered
 * OnAgreeBtnClickListener, if one is set, and then dismisses the dialog. The close icon and the
 * decline text instead finish the hosting activity, so declining ends the whole screen rather than
 * just the dialog.
 */
package com.ralrobex.filemanager.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alpha.core.base.BaseDialogFragment;
import com.base.arouterconfig.ARouterManager;
import com.base.config.multiapps.params.PageParams;
import com.ralrobex.filemanager.R;
import com.ralrobex.filemanager.base.Constant;

public class PrivacyAgreementDialog extends BaseDialogFragment {

    public OnAgreeBtnClickListener listener;

    public interface OnAgreeBtnClickListener {
        void onAgree();
    }

    public void setListener(OnAgreeBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // initWindow comes from BaseDialogFragment and runs on every start, so it is applied again
        // each time the dialog becomes visible.
        initWindow();
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_privacy_agree_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initContent(view);

        //关闭按钮
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        view.findViewById(R.id.tv_not_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener is optional; without one, agreeing only dismisses.
                if (listener != null) {
                    listener.onAgree();
                }
                // dismissAllowingStateLoss still dismisses when the host has already saved its
                // state, where plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });

        // Back presses and touches outside cannot close the dialog, so one of the three buttons
        // has to be used.
        setCancelable(false);
    }


    /**
     * 初始化 协议文案
     *
     * @param view 文案所在的View ，包含 TextView
     */
    private void initContent(View view) {
        TextView textView = view.findViewById(R.id.tv_content);

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(getString(R.string.privacy_content));

        ClickableSpan protectSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Both spans build the same kind of PageParams and navigate to the "/app/page/web"
                // route; only the title resource and the URL constant differ.
                PageParams params = new PageParams();
                params.setTitle(getResources().getString(R.string.user_protect));
                params.setUrl(Constant.SERVER_URLS.USER_PROTECT.url);
                ARouterManager.getInstance().navigate("/app/page/web", params);
            }
        };

        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PageParams params = new PageParams();
                params.setTitle(getResources().getString(R.string.privacy_policy));
                params.setUrl(Constant.SERVER_URLS.PRIVACY_POLICY.url);
                ARouterManager.getInstance().navigate("/app/page/web", params);
            }
        };

        // The link spans use fixed character offsets into the privacy_content text, end exclusive:
        // 88 to 92 and 95 to 99 each cover four characters. Every translation of that string must
        // put its link words exactly there and be at least 100 characters long, or setSpan throws.
        spannableString.setSpan(protectSpan, 88, 92, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(policySpan, 95, 99, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //添加文本和样式
        textView.setText(spannableString);

        // Colour spans reach one character further on each side than the links (87 to 93 around 88
        // to 92, 94 to 100 around 95 to 99). They and LinkMovementMethod are added only when a
        // context exists, and without LinkMovementMethod the ClickableSpans ignore taps. The
        // second setText makes the view show the spans added after the first call.
        if (getContext() != null) {
            ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_758aff));
            ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_758aff));
            spannableString.setSpan(span1, 87, 93, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span2, 94, 100, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableString);
        }

    }

}
