/*
 * Sets up a four-column image grid on a RecyclerView. The grid's add button opens an image-only
 * gallery picker with a camera entry, a square crop and compression, and tapping an item previews
 * it or deletes it. initSelectPic must run first: it stores the activity that the add-button
 * listener later hands to PictureSelector, wires the adapter and its item listener, and asks for
 * storage permission so the picker's cache can be emptied. The picker delivers its result to the
 * hosting activity under PictureConfig.CHOOSE_REQUEST. Item taps preview from selectList, and
 * deletes shrink pidUrl.
 */
package com.garrafen.whj_learn.utils.takePhoto;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.Manifest;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

public class NewPhotoUtils {
    /**
     * Media used for previews; taps index it by adapter position, so its order has to match the
     * grid.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int themeId  = R.style.picture_default_style;
    private GridImageAdapter adapter;
    /**
     * Deletes remove the entry at the index the adapter reports, so this list has to stay
     * index-aligned with the grid.
     */
    private List<String>pidUrl=new ArrayList<>();
    private CommenBaseActivity context;
    /**
     * This listener is attached to the adapter only inside initSelectPic, after context is
     * assigned, so the context field is set whenever it runs.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener=new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Min and max selection are both 1, so each trip picks exactly one image. The crop
            // frame is 1:1 and can be dragged.
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(true)//是否裁剪
                    .compress(true)//是否压缩
                    .synOrAsy(true)//开启同步或者异步
                    .glideOverride(160, 160)
                    .withAspectRatio(1, 1)//裁剪比例
                    .freeStyleCropEnabled(true)//是否能拖动裁剪框
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };
    /**
     * 初始化图片选择
     */
    public void initSelectPic(final CommenBaseActivity context, RecyclerView mRecyclerView){

        this.context=context;
        // 初始化图片选择图片控件
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(context,onAddPicClickListener);
        // The adapter cap is three, while each gallery trip above adds one image.
        adapter.setSelectMax(3);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The guard keeps an empty list from being indexed; position comes from the
                // adapter, so selectList must hold at least position + 1 items.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    // Only media type 1 opens the full-screen preview of the whole list, starting
                    // at the tapped index; other types do nothing.
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(context).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                    }
                }
            }

            @Override
            public void onItemDeleteClick(int position,int new_position) {
                // The index used here is new_position, not position.
                pidUrl.remove(new_position);
            }
        });
        //  清除缓存,包括裁剪、压缩后的图片
        new RxPermissions(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                // When permission is granted, the picker's cache directory is deleted; when it is
                // denied, only a toast appears and the cache stays.
                if (granted) {
                    PictureFileUtils.deleteCacheDirFile(context);
                } else {
                    Toast.makeText(context,
                            "读取内存卡权限被拒绝", Toast.LENGTH_SHORT).show();
                }
            }
            
            // Errors and completion of the permission request are ignored.
            @Override
            public void onError(Throwable e) {

            }         
            @Override
            public void onComplete() {

            }
        });
    }
    
    
}
