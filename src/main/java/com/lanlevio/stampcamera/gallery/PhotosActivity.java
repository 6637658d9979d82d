/*
 * Full-screen viewer for the photos and videos in MainApplication.photoDir. A horizontal
 * RecyclerViewPager shows one item per page, and a HorPhotoAdapter thumbnail strip follows it.
 * Both adapters read the same mDataImages list, so a deletion has to notify both. onCreate calls
 * permissionProcess, and init runs only once the storage write permission is held; after a grant,
 * onRequestPermissionsResult calls permissionProcess again. setCurPhotoPage keeps the strip
 * selection, page counter, name and date in step, and it is called on pager page changes,
 * thumbnail taps and deletions.
 */
package com.lanlevio.stampcamera.gallery;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import at.markushi.ui.CircleButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdView;
import com.lanlevio.stampcamera.MainApplication;
import com.lanlevio.stampcamera.R;
import com.lanlevio.stampcamera.util.DateUtil;
import com.lanlevio.stampcamera.util.FileUtil;
import com.lanlevio.stampcamera.util.GalleryUtil;
import com.lanlevio.stampcamera.util.Image;
import com.lanlevio.stampcamera.util.TreePermission;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotosActivity  extends AppCompatActivity implements View.OnClickListener{

    
    RecyclerViewPager recyclerViewPager;
    LinearLayoutManager mRecyclerLayoutManager;
    RecyclerAdapter mRecyclerAdapter;
    LinearLayout linear_small_photo_area,linear_admob;
    TextView textview_page,textview_name,textview_date;
    CircleButton btn_share,btn_delete;
    
    RecyclerView recycler_hor_photo;
    LinearLayoutManager mHorPhotoLayoutManager;
    HorPhotoAdapter mHorPhotoAdapter;

    AdView mAdView;
    ArrayList<Image> mDataImages;

    int scrWidth, scrHeight; //스크린 크기 (사진보기창 크기)
    /**
     * This is set just before init runs. onRequestPermissionsResult returns early once it is true,
     * so init is not run a second time.
     */
    boolean isPermissionOk = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance finishes instead of rebuilding, so init never runs on saved state.
        if (savedInstanceState != null) {
            finish();
            return;
        } else {
            setContentView(R.layout.activity_photos);
            isPermissionOk = false;
            // 권한 체크 및 요청
            permissionProcess();
        }
    }

    void permissionProcess(){
        String[] permissions = new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        boolean permissionOk = TreePermission.check(this, permissions);

        // When the check fails nothing happens here, and init waits for onRequestPermissionsResult
        // to report a full grant.
        if (permissionOk) {
            isPermissionOk = true;
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Android delivers empty result arrays when the request is interrupted, and those are
        // ignored.
        if (grantResults == null || grantResults.length == 0)
            return;

        if (isPermissionOk)
            return;

        // If any permission is denied, the user is sent to the app settings screen and init does
        // not run.
        if (TreePermission.isGrantAll(grantResults)) {
            // 권한 처리 성공
            permissionProcess();
        } else {
            // 하나라도 거부한다면.
            TreePermission.isRationale(this, permissions);
            // 설정에서 추가 권한 설정을 할 수 있도록 셋팅 창으로 이동.
            TreePermission.goAppSetting(this);
        }
    }

    void init(){

        mDataImages = GalleryUtil.getImagesFromPath(this, MainApplication.photoDir);
        // With no media the viewer closes, so the rest of init can assume index 0 exists.
        if(mDataImages.size()<=0){
            finish();
            return;
        }

        recyclerViewPager =(RecyclerViewPager)findViewById(R.id.recycler);
        linear_small_photo_area =(LinearLayout)findViewById(R.id.linear_small_photo_area);
        textview_page=(TextView)findViewById(R.id.textview_page);
        textview_name=(TextView)findViewById(R.id.textview_name);
        textview_date=(TextView)findViewById(R.id.textview_date);
        recycler_hor_photo=(RecyclerView)findViewById(R.id.recycler_hor_photo);
        linear_admob=(LinearLayout)findViewById(R.id.linear_admob);
        btn_share=(CircleButton)findViewById(R.id.btn_share);
        btn_delete=(CircleButton)findViewById(R.id.btn_delete);

        btn_share.setOnClickListener(this);
        btn_delete.setOnClickListener(this);


        //screen size
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The screen size is kept so that onBindViewHolder can force every pager page to fill the
        // whole screen.
        scrWidth = outMetrics.widthPixels;
        scrHeight = outMetrics.heightPixels;


        mRecyclerLayoutManager = new LinearLayoutManager(this);
        mRecyclerLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewPager.setLayoutManager(mRecyclerLayoutManager);
        recyclerViewPager.setHasFixedSize(true);
        recyclerViewPager.setLongClickable(true);
        mRecyclerAdapter = new RecyclerAdapter(this);

        recyclerViewPager.setAdapter(mRecyclerAdapter);


        //hor photo
        mHorPhotoLayoutManager = new LinearLayoutManager(this);
        mHorPhotoLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycler_hor_photo.setLayoutManager(mHorPhotoLayoutManager);
        mHorPhotoAdapter = new HorPhotoAdapter(this);
        mHorPhotoAdapter.setDataImages(mDataImages);
        mHorPhotoAdapter.setOnClickListener(onClickHorSmallPhoto);

        recycler_hor_photo.setAdapter(mHorPhotoAdapter);



        recyclerViewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    int childCount = recyclerViewPager.getChildCount();
                    int width = recyclerViewPager.getChildAt(0).getWidth();
                    // padding is the gap on each side of a centred child. Children left of it
                    // shrink with the share of their width that has passed the left edge, down to
                    // scaleY 0.9. Children on the right grow as they enter. For example, with a
                    // width of 1000 and padding 0, a child at left -500 gets rate 0.5 and scaleY
                    // 0.95, a child at left 500 gets (1000-0-500)/1000 = 0.5 and also 0.95, and a
                    // child at left 0 stays at 1.0.
                    int padding = (recyclerViewPager.getWidth() - width) / 2;

                    for (int j = 0; j < childCount; j++) {
                        View v = recyclerView.getChildAt(j);
                        if (v.getLeft() <= padding) {
                            float rate = 1;
                            if (v.getLeft() >= padding - v.getWidth()) {
                                rate = (padding - v.getLeft()) * 1f / v.getWidth();
                            }
                            v.setScaleY(1 - rate * 0.1f);
                        } else {
                            float rate = 0;
                            if (v.getLeft() <= recyclerView.getWidth() - padding) {
                                rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                            }
                            v.setScaleY(0.9f + rate * 0.1f);
                        }
                    }
                }catch (Exception e){

                }
            }
        });

        recyclerViewPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                setCurPhotoPage(newPosition);
            }
        });

        // The first page is selected explicitly because OnPageChanged only reports later changes.
        setCurPhotoPage(0);

        // 0.6 is the alpha for visible controls. setFullScreen switches between 0.6 and 0.2.
        btn_share.setAlpha(0.6f);
        btn_delete.setAlpha(0.6f);

    }

    @Override
    public void onClick(View v) {
        if(v==btn_share){
            // The current file is shared as a single content URI through the FileProvider
            // authority built from the package name plus ".fileprovider".
            String path = mDataImages.get(recyclerViewPager.getCurrentPosition()).path;

            ArrayList arrayUris = new ArrayList<>();
            arrayUris.add(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path)));
            Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayUris);

            intent.setType("image/*");
            startActivity(Intent.createChooser(intent,getString(R.string.image_share)));

        }
        else if(v==btn_delete) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setMessage(getString(R.string.str_delete_file));
            alert.setPositiveButton(getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // curPos is the page to show after removal. Deleting the last item steps back
                    // one so the index stays in range, and otherwise the same index now holds the
                    // next image. With 5 items, deleting index 4 shows 3, and deleting index 2
                    // shows 2, which is the former index 3.
                    int curPos = recyclerViewPager.getCurrentPosition();

                    if(curPos == (getTotalCount()-1))
                        curPos--;

                    // This reads the pager position again because curPos may already have been
                    // decremented.
                    Image curImg = mDataImages.get(recyclerViewPager.getCurrentPosition());

                    FileUtil.deleteMediaFile(PhotosActivity.this,curImg);

                    // Removing from the shared list changes the data of both adapters at once.
                    mDataImages.remove(curImg);

                    // If that was the only image, the activity closes before any adapter is
                    // refreshed.
                    if(getTotalCount()==0){
                        finish();
                        return;
                    }

                    mHorPhotoAdapter.notifyDataSetChanged();
                    mRecyclerAdapter.notifyDataSetChanged();
                    // Forcing is needed because after deleting a middle item the selected index is
                    // unchanged while its content is different.
                    setCurPhotoPage(curPos,true);
                }
            });

            alert.setNegativeButton(getString(R.string.str_no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Canceled.
                }
            });

            alert.show();
        }
    }


    public void setCurPhotoPage(int pos){
        setCurPhotoPage(pos,false);
    }

    public void setCurPhotoPage(int pos,boolean isForce){

        // An unforced call for the page that is already selected does nothing. This keeps repeated
        // page-change callbacks from rescrolling the strip.
        if(mHorPhotoAdapter.getSelectedPage()!=pos || isForce) {
            mHorPhotoLayoutManager.scrollToPosition(pos);
            mHorPhotoAdapter.setSelectedPage(pos);
            mHorPhotoAdapter.notifyDataSetChanged();



            // The index is wrapped by the count before display. For pos 2 of 5 the counter reads
            // 3/5, while the strip selection uses the raw pos.
            int curPos = pos % getTotalCount();
            String page = String.format("%d/%d", (curPos + 1), getTotalCount());

            textview_page.setText(page);

            Image img = getCurPageImage(curPos);
            String photoname= img.name, photodate="";

            // The first positive timestamp wins, in the order taken, added, modified. If all three
            // are 0 or less, the date text is empty.
            if(img.date_taken>0)
                photodate = DateUtil.localeFormat(this,img.date_taken);
            else if(img.date_added>0)
                photodate = DateUtil.localeFormat(this,img.date_added);
            else if(img.date_modified>0)
                photodate = DateUtil.localeFormat(this,img.date_modified);

            textview_name.setText(photoname);
            textview_date.setText(photodate);

        }
    }

    public void setPage(int pos){
        mRecyclerLayoutManager.scrollToPosition(pos);
    }

    public int getTotalCount(){
        return mDataImages!=null ? mDataImages.size() : 0;
    }

    public Image getCurPageImage(int pos){
        return mDataImages!=null ? mDataImages.get(pos) : null;
    }

    /**
     * Matches by path with a linear scan. An image that is not found maps to page 0.
     */
    public int getPhotoPage(Image photo){
        for(int i=0;i<mDataImages.size();i++){
            Image tmp = mDataImages.get(i);
            if(tmp.path.equals(photo.path))
                return i;
        }
        return 0;
    }

    public Image getCurrentImage(){
        return mDataImages.get(recyclerViewPager.getCurrentPosition());
    }


    /**
     * The tag comes from HorPhotoAdapter. The strip and labels update first, then the pager
     * scrolls. If the pager then reports the same position, setCurPhotoPage skips it.
     */
    View.OnClickListener onClickHorSmallPhoto = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Image image = (Image)v.getTag();
            int pos = getPhotoPage(image);
            setCurPhotoPage(pos);
            setPage(pos);
        }
    };


    /**
     * The tag is set by RecyclerAdapter. The video opens in an external viewer with a temporary
     * read grant on the content URI. Failures, such as no app handling video, are only logged.
     */
    View.OnClickListener onClickPlay = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Image curImage = (Image)v.getTag();
                String path = curImage.path;

                Intent intent = new Intent(Intent.ACTION_VIEW);
                File newFile = new File(path);

                Uri contentUri = FileProvider.getUriForFile(PhotosActivity.this,getApplicationContext().getPackageName()+".fileprovider",newFile);
                intent.setDataAndType(contentUri, "video/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            }
            catch (Exception e){
                Log.d("onlytree",e.toString());
            }
        }
    };


    /**
     * Builds one screen-sized page per image from the outer activity's mDataImages, so it always
     * reflects the same list as the thumbnail strip.
     */
    public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context mContext;
        int mSelectedPage = -1;

        public int getSelectedPage() {
            return mSelectedPage;
        }

        public void setSelectedPage(int selectedPage) {
            this.mSelectedPage = selectedPage;
        }
        
        public RecyclerAdapter(Context context) {
            mContext = context;

        }

        class Action {
            public Handler handler;
            public ImageView iv;

            public Action(ImageView imageView,Handler handle){
                iv=imageView;
                handler = handle;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_one_page, parent, false);
            return new VHItem(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Image image = mDataImages.get(position);
            VHItem holderItem = (VHItem)holder;

            // The root size is written only when it differs from the screen size, so that each
            // pager page covers the full screen.
            if(holderItem.frame_root.getLayoutParams().width!=scrWidth || holderItem.frame_root.getLayoutParams().height!=scrHeight){
                holderItem.frame_root.getLayoutParams().width=scrWidth;
                holderItem.frame_root.getLayoutParams().height=scrHeight;
            }

            final ImageView imageView = holderItem.imageview_photo;
            final ProgressBar prgbar = holderItem.progress;
            // The spinner is shown and the tag cleared on every bind. Otherwise a recycled view
            // would keep the previous image's tag until the new load finishes.
            prgbar.setVisibility(View.VISIBLE);
            imageView.setTag(null);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Both callbacks hide the spinner, and returning false leaves Glide's default handling
            // of the target in place.
            Glide.with(PhotosActivity.this).load(image.path).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    prgbar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    prgbar.setVisibility(View.GONE);

                    // Zoom from 1x to 10x is attached only once the image has loaded. The Image
                    // tag is set at the same point, so only loaded pages carry one. A tap then
                    // toggles full-screen mode.
                    PhotoViewAttacher photoAttacher = new PhotoViewAttacher(imageView);
                    photoAttacher.setMinimumScale(1);
                    photoAttacher.setMaximumScale(10);
                    imageView.setTag(image);

                    photoAttacher.setOnLongClickListener(onLongClickImage);
                    photoAttacher.setOnViewTapListener(onTapImage);

                    return false;
                }
            }).into(holderItem.imageview_photo);

            // The play button is shown only for media_type 1. It is always tagged so onClickPlay
            // knows which file to open.
            if(image.media_type==1)
                holderItem.btn_play.setVisibility(View.VISIBLE);
            else
                holderItem.btn_play.setVisibility(View.GONE);
            holderItem.btn_play.setTag(image);
            holderItem.btn_play.setOnClickListener(onClickPlay);

        }

        @Override
        public int getItemCount() {
            return mDataImages == null ? 0 : mDataImages.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        public class VHItem extends RecyclerView.ViewHolder {
            public ImageView imageview_photo;
            public FrameLayout frame_root;
            public ProgressBar progress;
            public Image image;
            public CircleButton btn_play;

            public VHItem(View itemView) {
                super(itemView);

                frame_root = (FrameLayout)itemView.findViewById(R.id.frame_root);
                imageview_photo = (ImageView)itemView.findViewById(R.id.imageview_photo);
                progress=(ProgressBar)itemView.findViewById(R.id.progress);
                btn_play=(CircleButton)itemView.findViewById(R.id.btn_play);
            }
        }

    }

    View.OnLongClickListener onLongClickImage = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

            // Returning false leaves the long press unconsumed.
            return false;
        }
    };

    PhotoViewAttacher.OnViewTapListener onTapImage = new PhotoViewAttacher.OnViewTapListener() {
        @Override
        public void onViewTap(View view, float x, float y) {
            setFullScreen();
        }
    };

    void setFullScreen(){
        // The strip's visibility decides the direction. Hiding the strip also hides the ad area
        // and fades the buttons to 0.2, and showing them restores 0.6 as set in init.
        if(linear_small_photo_area.getVisibility()==View.VISIBLE) {
            linear_small_photo_area.setVisibility(View.GONE);
            linear_admob.setVisibility(View.GONE);
            btn_share.setAlpha(0.2f);
            btn_delete.setAlpha(0.2f);
        }
        else{
            linear_small_photo_area.setVisibility(View.VISIBLE);
            linear_admob.setVisibility(View.VISIBLE);
            btn_share.setAlpha(0.6f);
            btn_delete.setAlpha(0.6f);
        }
    }



}
