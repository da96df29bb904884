// Stand-in for the maker's base UI library: a full-size picture dialog.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageExhibitionDialog extends Dialog {
    private final Builder builder;
    private final ImageView image;

    private ImageExhibitionDialog(Builder builder) {
        super(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.builder = builder;
        image = new ImageView(builder.context);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(image);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Glide.with(getContext()).load(builder.url).into(image);
    }

    public static class Builder {
        private final Context context;
        private String url;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImageUrl(String url) {
            this.url = url;
            return this;
        }

        public ImageExhibitionDialog create() {
            return new ImageExhibitionDialog(this);
        }
    }
}
