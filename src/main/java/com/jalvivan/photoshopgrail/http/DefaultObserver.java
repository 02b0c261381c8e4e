/*
 * Extends BaseObserver with a loading dialog: onSubscribe shows it, and onComplete or onError
 * dismisses it, except when the context is a LoginActivity or SplashActivity, where no dialog
 * appears. Subclasses still supply onSuccess and onFailure.
 */
package com.jalvivan.photoshopgrail.http;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.ui.activity.LoginActivity;
import com.jalvivan.photoshopgrail.ui.activity.SplashActivity;

import io.reactivex.disposables.Disposable;

/**
 *
 * <p>描述：默认的，提供错误回调,</p>
 */
public abstract class DefaultObserver<T> extends BaseObserver<T> {
    public AlertDialog alertDialog;
    private Context mContext;

    public DefaultObserver(Context cxt) {
        mContext = cxt;
    }

    /**
     * The fragment must be attached, since its activity becomes the context used to build the
     * dialog.
     */
    public DefaultObserver(Fragment f) {
        mContext = f.getActivity();
    }

    public void dialogShow() {
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_common, null);
        // Each call builds a new dialog and replaces the field, so dismissing only reaches the
        // latest one.
        alertDialog = new AlertDialog.Builder(mContext, R.style.loading_dialog_style).setView(view).create();
        alertDialog.show();
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (!d.isDisposed()) {
            if (!(mContext instanceof LoginActivity) && !(mContext instanceof SplashActivity)) {
                dialogShow();
            }
        }
    }

    @Override
    public void onComplete() {
        if (!(mContext instanceof LoginActivity) && !(mContext instanceof SplashActivity)) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Runs onFailure first, then dismisses the dialog.
        super.onError(e);
        if (!(mContext instanceof LoginActivity) && !(mContext instanceof SplashActivity)) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
    }
}
