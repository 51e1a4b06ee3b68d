/*
 * Static data binding adapters that let layout attributes attach click, refresh, text and check
 * commands, load images with Glide, and style text. Command adapters wrap each view event in a
 * listener that calls the bound BindingCommand, and image adapters choose between a network URL, a
 * local file path and fixed resources from the form of the string. With requireAll false,
 * attributes missing from a layout reach these methods as null or 0, which several of them check
 * for.
 */
package com.ixvevel.chuji.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.widget.BlurBitmapTransformation;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.utils.ApplicationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class CommonBindingAdapters {

    /**
     * 单击事件绑定
     */
    @BindingAdapter(value = "onClickCommand")
    public static void bindOnClick(View view, final BindingCommand command) {
        // A null command is allowed; clicks then pass through the stream and nothing runs.
        com.jakewharton.rxbinding3.view.RxView.clicks(view)
                //1秒内只允许点击一次
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (command != null) {
                            command.execute();
                        }
                    }
                });
    }

    /**
     * @param imageView
     * @param command
     */
    @BindingAdapter(value = "onClickScaleCommand")
    public static void bindOnClickScale(ImageView imageView, final BindingCommand command) {
        // Returning true consumes every touch event, so the view's ordinary click and long press
        // listeners never fire; the command runs on ACTION_UP, which also arrives when the finger
        // is lifted outside the view.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Shrinks to 80% over 100 ms on press; ACTION_UP restores full size with
                        // the same duration.
                        v.animate().scaleX(0.8f).scaleY(0.8f).setDuration(100).start();
                        break;
                    case MotionEvent.ACTION_UP:
                        v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                        if (command != null) {
                            command.execute();
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 图片加载(加载网络图片)
     * requireAll 是意思是是否需要绑定全部参数, false为否
     * loadImage 图片地址
     * placeholder 占位图
     * resizeX 调整原图大小的的宽度
     * resizeY 调整原图大小的的高度
     */
    @BindingAdapter(value = {"loadImage", "placeholder", "error", "resizeX", "resizeY"}, requireAll = false)
    public static void bindLoadImage(ImageView imageView, String url, Drawable placeholder, Drawable error, int resizeX, int resizeY) {
        // Unset resizeX and resizeY arrive as 0, and unset drawables as null, because requireAll
        // is false; dontAnimate drops the crossfade so the image appears at once.
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholder)
                .error(error)
                .dontAnimate()
                .skipMemoryCache(false)
                .override(resizeX, resizeY)
                .into(imageView);
    }

    /**
     * 图片加载(加载网络图片)设置高斯模糊
     */
    @BindingAdapter(value = {"loadBlurImage", "placeholder", "error"}, requireAll = false)
    public static void bindLoadBlurImage(ImageView imageView, String url, Drawable placeholder, Drawable error) {
        // Center crop runs before the blur because transforms apply in the given order, so the
        // blur works on the already cropped bitmap.
        RequestOptions options = new RequestOptions()
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new BlurBitmapTransformation(ApplicationUtils.getApp()))
                .skipMemoryCache(false)
                .dontAnimate();

        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.color.color_f5f5f5).apply(options)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param imageView
     * @param url
     * @param error
     */
    @BindingAdapter(value = {"loadCircleShapeImage", "roundedCorner", "placeholder", "error"}, requireAll = false)
    public static void bindLoadCircleShapeImage(ImageView imageView, String url, int roundedCorner, Drawable placeholder, Drawable error) {
        // roundedCorner is a radius in pixels; 0, including an unset attribute, gives a plain
        // center crop with square corners.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(error);
        if (roundedCorner > 0) {
            RoundedCorners roundedCornersTransformation = new RoundedCorners(roundedCorner);
            options = options.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), roundedCornersTransformation);
        } else {
            options = options.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop());
        }

        // Dispatch on url: null or empty goes to Glide as is, the literal "0" loads nothing and
        // leaves the current image, a value starting with "http" loads from the network,
        // "add_photo" shows a local drawable, and anything else is read as a file path, so
        // "/sdcard/a.jpg" becomes new File("/sdcard/a.jpg").
        if (TextUtils.isEmpty(url) || "0".equals(url)) {
            // Skips only the "0" case, so null and empty still pass through Glide, which replaces
            // any earlier request on this view.
            if (!"0".equals(url))
                Glide.with(imageView.getContext())
                        .load(url)
                        .apply(options)
                        .into(imageView);
        } else {
            if (url.startsWith("http")) {
                Glide.with(imageView.getContext())
                        .load(url)
                        .apply(options)
                        .into(imageView);
            } else if ("add_photo".equals(url)) {
                //加载图片
                imageView.setImageResource(R.drawable.ic_add_video);
                // Gives accessibility services a label for the add picture slot.
                imageView.setContentDescription(imageView.getContext().getString(R.string.add_photo));
            } else {
                Glide.with(imageView.getContext())
                        .load(new File(url))
                        .apply(options)
                        .into(imageView);
            }
        }
    }

    /**
     * 加载圆形图片
     *
     * @param imageView
     * @param url
     * @param placeholderImage
     * @param error
     */
    @BindingAdapter(value = {"loadCircleImage", "placeholderImage", "error"}, requireAll = false)
    public static void bindLoadCircleImage(ImageView imageView, String url, Drawable placeholderImage, Drawable error) {
        // Disk caching is off, so each bind fetches the image from its source again; the circle
        // crop applies in all three branches.
        RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false);

        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                Glide.with(imageView.getContext())
                        .load(url)
                        .placeholder(placeholderImage)
                        .error(error)
                        .apply(options)
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .load(new File(url))
                        .placeholder(placeholderImage)
                        .error(error)
                        .apply(options)
                        .into(imageView);
            }
        } else {
            // Null or empty still goes through Glide, so any pending load on a recycled view is
            // replaced instead of finishing later.
            Glide.with(imageView.getContext())
                    .load(url)
                    .placeholder(placeholderImage)
                    .error(error)
                    .apply(options)
                    .into(imageView);
        }

    }

    @BindingAdapter("android:src")
    public static void bindSrc(ImageView view, int res) {
        // Valid resource ids are positive, so 0, the value an unset attribute gives, leaves the
        // current image.
        if (res > 0) {
            view.setImageResource(res);
        }
    }

    @BindingAdapter(value = {"txtColor"}, requireAll = false)
    public static void bindTextColor(TextView textView, int txtColor) {
        // txtColor is a color resource id resolved through the resources, not a color value;
        // bindChangeTextColor, by contrast, takes the color value itself.
        if (txtColor > 0) {
            textView.setTextColor(textView.getContext().getResources().getColor(txtColor));
        }
    }

    /**
     * 控制TextView  水平滚动。
     *
     * @param textView
     * @param isSelected
     */
    @androidx.databinding.BindingAdapter(value = "textViewSelected")
    public static void bindTextViewSelected(TextView textView, boolean isSelected) {
        if (textView != null) {
            // A marquee only scrolls while the view is single line and selected, so all three are
            // set together; a repeat limit of -1 repeats without end.
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setMarqueeRepeatLimit(-1);
            textView.setSingleLine(true);
            textView.setSelected(isSelected);
            textView.setFocusable(isSelected);
            textView.setFocusableInTouchMode(isSelected);
            // Holding focus keeps the marquee running; clearing focus when isSelected is false
            // lets it stop.
            if (isSelected) {
                textView.requestFocus();
                textView.requestFocusFromTouch();
            } else {
                textView.clearFocus();
            }
        }
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     * @param refreshCommand
     */
    @BindingAdapter(value = {"onRefreshCommand"}, requireAll = false)
    public static void bindOnRefresh(SmartRefreshLayout refreshLayout, final BindingCommand refreshCommand) {
        // A null command makes pull to refresh do nothing.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                if (refreshCommand != null) {
                    refreshCommand.execute();
                }
            }
        });
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     * @param loadMoreCommand
     */
    @BindingAdapter(value = {"onLoadMoreCommand"}, requireAll = false)
    public static void bindOnLoadMore(SmartRefreshLayout refreshLayout, final BindingCommand loadMoreCommand) {
        // A null command makes the load more gesture do nothing.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                if (loadMoreCommand != null) {
                    loadMoreCommand.execute();
                }
            }
        });
    }

    /**
     * 监听输入框改变
     *
     * @param editText
     * @param text
     */
    @BindingAdapter(value = {"textChanged"}, requireAll = false)
    public static void bindTextChanged(EditText editText, final BindingCommand<String> text) {
        // Called on every edit with the full current text, not only the changed part; each call of
        // this adapter adds one more watcher to the field.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (text != null) {
                    text.execute(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 部分赋值文字大小
     *
     * @param textView
     * @param size     大小
     * @param content  文字
     */
    @BindingAdapter(value = {"changeTextSize", "content", "endPosition"}, requireAll = true)
    public static void bindChangeTextSize(TextView textView, int size, String content, int endPosition) {
        //创建一个 SpannableString对象
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // The "¥" sign is prepended, so span indexes count it: content "12.50" with endPosition 3
        // gives "¥12.50" with "¥12" at the given size, in pixels. endPosition must not exceed the
        // content length plus one, or setSpan throws.
        spannable.append("¥" + content);
        //设置字体大小
        spannable.setSpan(new AbsoluteSizeSpan(size), 0, endPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * 改变文字颜色
     *
     * @param textView
     * @param content  文字
     * @param start
     * @param end
     * @param color
     */
    @BindingAdapter(value = {"changeTextColor", "start", "end", "color"}, requireAll = true)
    public static void bindChangeTextColor(TextView textView, String content, int start, int end, int color) {
        //创建一个 SpannableString对象
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // No prefix is added here, so start and end index content directly: "Total 5" with start 6
        // and end 7 colors only "5". color is a color value, and text later inserted at the span's
        // end also takes the color.
        spannable.append(content);
        //设置文字颜色
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * 设置底部边距
     */
    @BindingAdapter({"android:layout_marginBottom"})
    public static void bindMarginBottom(View view, int bottom) {
        // The cast requires the parent to give this view margin layout params; left, top and right
        // margins are kept, and bottom is in pixels.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottom);
        // Setting the params again is what makes the view lay out with the new margin.
        view.setLayoutParams(layoutParams);
    }

    /**
     * requireAll 是意思是是否需要绑定全部参数, false为否
     */
    @BindingAdapter(value = {"onCheckedChangedCommand"}, requireAll = false)
    public static void bindOnCheckedChanged(CheckBox checkBox, final BindingCommand<Boolean> onCheckedChangedCommand) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Called without a null check, so the layout must bind a command.
                onCheckedChangedCommand.execute(isChecked);
            }
        });
    }
}
