/*
 * Placeholder category page built from the shared plain layout with a fixed label. It holds no
 * state and fetches nothing, so recreating it is harmless.
 */
package com.seldevo.chiyu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevo.chiyu.R;

public class ProductClassifyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plain_page, container, false);
        ((TextView) view.findViewById(R.id.tv_page_text)).setText("商品分类");
        return view;
    }
}
