/*
 * Resolves the search screen's views once from the inflated root: the back and search icons, the
 * query EditText, the result RecyclerView, a warning text, and a row that holds first, previous
 * and next page texts. Every field is final and tied to that one root. An id missing from the
 * layout leaves its field null, and that only shows up when the field is used.
 */
package com.normerix.composition.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.normerix.composition.R;

public class ActivitySearchBinding {
    public final ImageView ivBack;
    public final EditText etSearch;
    public final ImageView ivSearch;
    public final RecyclerView recycler;
    public final TextView tvWarn;
    public final LinearLayout llOffset;
    public final TextView tvHomePage;
    public final TextView tvPreviousPage;
    public final TextView tvNextPage;

    public ActivitySearchBinding(View root) {
        ivBack = root.findViewById(R.id.iv_back);
        etSearch = root.findViewById(R.id.et_search);
        ivSearch = root.findViewById(R.id.iv_search);
        recycler = root.findViewById(R.id.recycler);
        tvWarn = root.findViewById(R.id.tv_warn);
        llOffset = root.findViewById(R.id.ll_offset);
        tvHomePage = root.findViewById(R.id.tv_home_page);
        tvPreviousPage = root.findViewById(R.id.tv_previous_page);
        tvNextPage = root.findViewById(R.id.tv_next_page);
    }
}
