/*
 * Shows a grid of preset colors in a dialog and records the user's choice in selColor. onCreate
 * builds the palette with HSVColors, copies it into the colors array and hands the grid a
 * GridAdapter that reads that same array for its cell count and cell backgrounds. Tapping a cell
 * stores that color, the no button stores transparent, and the close button or back stores -1.
 * Each of these paths then dismisses the dialog, so the outcome is left for getSelColor.
 */
package com.lanlevio.stampcamera;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.ArrayList;

public class Color2Dialog extends AlertDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    GridView gridview;
    /**
     * Starts as transparent, so reading it before any choice gives the same value the no button
     * stores.
     */
    int selColor = Color.TRANSPARENT;
    ImageButton imagebtn_no, imagebtn_close;
    /**
     * Filled in onCreate; until then it is null and the adapter reports zero cells.
     */
    int[] colors;

    GridAdapter mAdapter;

    public Color2Dialog(Context context) {
        super(context, R.style.Dialog);
    }

    // About the color
    public int getSelColor() {
        return selColor;
    }

    public void setSelColor(int selColor) {
        this.selColor = selColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_color);
        imagebtn_no = (ImageButton) findViewById(R.id.imagebtn_no);
        imagebtn_close = (ImageButton) findViewById(R.id.imagebtn_close);
        gridview = (GridView) findViewById(R.id.gridview);

        setCancelable(true);

        imagebtn_no.setOnClickListener(this);
        imagebtn_close.setOnClickListener(this);

        // Copied into a plain int array because the adapter and the click handler both index it by
        // grid position.
        ArrayList<Integer> alcolor = HSVColors();
        colors = new int[alcolor.size()];
        for (int i = 0; i < alcolor.size(); i++) {
            colors[i] = alcolor.get(i);
        }

        mAdapter = new GridAdapter(getContext());
        gridview.setAdapter(mAdapter);
        gridview.setOnItemClickListener(this);
    }

    /**
     * The order of the loops sets the grid order: grays first, then full hues, then tints, then
     * shades. Each hue loop runs 0 to 360 in steps of 20, including both ends, which gives 19
     * hues, so tints add 57 colors and shades add 38.
     */
    public ArrayList<Integer> HSVColors() {
        ArrayList<Integer> alcolor = new ArrayList<Integer>();
        // 명도
        for (float i = 0.0f; i <= 1.0f; i += 0.05f) {
            alcolor.add(HSVColor(0f, 0f, i));
        }

        // THEN HSV colors
        for (int i = 0; i <= 360; i += 20) {
            alcolor.add(HSVColor(i, 1, 1));
        }

        // THEN lighter tints
        for (int h = 0; h <= 360; h += 20) {
            alcolor.add(HSVColor(h, 0.25f, 1f));
            alcolor.add(HSVColor(h, 0.5f, 1f));
            alcolor.add(HSVColor(h, 0.75f, 1f));
        }
        // THEN darker shades
        for (int h = 0; h <= 360; h += 20) {
            alcolor.add(HSVColor(h, 1f, 0.5f));
            alcolor.add(HSVColor(h, 1f, 0.75f));
        }

        return alcolor;
    }

    public int HSVColor(float h, float s, float v) {
        // Alpha 255 makes every swatch fully opaque; hue is in degrees and saturation and value
        // are in 0 to 1.
        return Color.HSVToColor(255, new float[]{h, s, v});
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public void onClick(View v) {
        if (v == imagebtn_no) {
            setSelColor(Color.TRANSPARENT);
            dismiss();
        } else if (v == imagebtn_close) {
            close();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes colors directly, which holds because getCount returns colors.length.
        setSelColor(colors[position]);
        dismiss();
    }

    void close() {
        // -1 marks a cancel, kept apart from the transparent value that the no button stores.
        setSelColor(-1); // cancel
        dismiss();
    }

    public class GridAdapter extends BaseAdapter {
        Context mContext;
        LayoutInflater layoutInflater;

        public GridAdapter(Context context) {
            mContext = context;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // Covers the grid asking for a count before onCreate has built the palette.
            if (colors == null) return 0;
            else return colors.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            // Recycled cells keep their ViewHolder in the view tag, so only freshly inflated cells
            // look up their ImageView.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.gridrow_color, parent, false);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            mViewHolder.imageview.setBackgroundColor(colors[position]);

            return convertView;
        }

        public class ViewHolder {
            public ImageView imageview;

            public ViewHolder(View v) {
                imageview = (ImageView) v.findViewById(R.id.imageview);
            }
        }
    }
}
