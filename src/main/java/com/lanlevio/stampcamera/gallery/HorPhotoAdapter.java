/*
 * Feeds the thumbnail strip under the main photo pager. Each bound cell loads its Image's path
 * with Glide, is marked selected when its position equals the stored selected page, and shows a
 * movie badge when media_type is 1. The list and click listener come from outside, and the adapter
 * keeps the caller's list reference, so a caller that changes the list must call
 * notifyDataSetChanged itself.
 */
package com.lanlevio.stampcamera.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlevio.stampcamera.R;
import com.lanlevio.stampcamera.util.Image;

import java.util.ArrayList;

public class HorPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements  View.OnClickListener{
    Context mContext;
    ArrayList<Image> mDataImages;
    /**
     * -1 matches no position, because positions start at 0, so no cell is highlighted until a page
     * is set.
     */
    int mSelectedPage=-1;
    public ArrayList<Image> getDataImages() {
        return mDataImages;
    }
    public void setDataImages(ArrayList<Image> mDataImages) {
        this.mDataImages = mDataImages;
    }
    
    public HorPhotoAdapter(Context context){
        this.mContext = context;
    }

    public int getSelectedPage() {
        return mSelectedPage;
    }

    public void setSelectedPage(int selectedPage) {
        this.mSelectedPage = selectedPage;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Set this before the cells are bound. While it is null, cells get neither a click handler nor
     * an Image tag.
     */
    View.OnClickListener mOnClick;

    public void setOnClickListener(View.OnClickListener onClickListener){
        mOnClick=onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_hor_photo, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Image image = mDataImages.get(position);
        VHItem holderItem = (VHItem) holder;

        Glide.with(mContext).load(image.path).into(holderItem.imageview);
        // Both branches set the state because recycled cells keep whatever selection they had for
        // an earlier position.
        if(position==mSelectedPage){
            holderItem.frame_image.setSelected(true);
        }
        else
            holderItem.frame_image.setSelected(false);

        if(image.media_type==1)
            holderItem.imageview_movie.setVisibility(View.VISIBLE);
        else
            holderItem.imageview_movie.setVisibility(View.GONE);

        if(mOnClick!=null) {
            // The tag carries the Image so the shared listener can tell which photo was tapped
            // without knowing the adapter position.
            holderItem.frame_image.setTag(image);
            holderItem.frame_image.setOnClickListener(mOnClick);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the strip can be attached before setDataImages is
        // called.
        return mDataImages == null ? 0 : mDataImages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    public class VHItem extends RecyclerView.ViewHolder{
        FrameLayout frame_image;
        ImageView imageview, imageview_movie;
        public VHItem(View itemView) {
            super(itemView);

            frame_image = (FrameLayout)itemView.findViewById(R.id.frame_image);
            imageview = (ImageView)itemView.findViewById(R.id.imageview);
            imageview_movie = (ImageView)itemView.findViewById(R.id.imageview_movie);
        }
    }

}
