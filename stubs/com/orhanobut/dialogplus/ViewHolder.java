package com.orhanobut.dialogplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for DialogPlus's ViewHolder, a dialog's content holder: the served 1.11 lacks the
 * (int, Context) constructor and getContext() that SetupView calls. It holds a view, or a layout
 * that getView inflates once.
 */
public class ViewHolder {
    private int layoutId;
    private View view;
    private Context context;

    public ViewHolder(View view) {
        this.view = view;
        this.context = view.getContext();
    }

    public ViewHolder(int layoutId) {
        this.layoutId = layoutId;
    }

    public ViewHolder(int layoutId, Context context) {
        this.layoutId = layoutId;
        this.context = context;
    }

    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(layoutId, parent, false);
        }
        if (context == null) {
            context = view.getContext();
        }
        return view;
    }

    public Context getContext() {
        return context;
    }
}
