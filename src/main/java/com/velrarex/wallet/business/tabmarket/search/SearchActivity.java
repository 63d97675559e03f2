/*
 * Filters the pairs passed in the "list" extra by a keyword typed into the search box. It shows
 * every pair at the start and recomputes the match on each text change. Each new result list goes
 * to the adapter along with the keyword.
 */
package com.velrarex.wallet.business.tabmarket.search;

import android.text.Editable;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.token.TrcAdapter2;
import com.velrarex.wallet.bean.RowsBean;
import com.velrarex.wallet.business.tabassets.vote.util.BaseTextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Market search over the pairs it is given as "list": as the keyword changes, shows the pairs
 * whose first token's name holds it (any case), the keyword highlighted.
 */
public class SearchActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    private List<RowsBean> pairs;
    private TrcAdapter2 adapter;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_search, 1);
    }

    @Override
    protected void processData() {
        setHeaderBar(getString(R.string.search_hint));
        // A missing extra leaves pairs null, so it is replaced by an empty list and the search
        // finds nothing.
        pairs = getIntent().getParcelableArrayListExtra("list");
        if (pairs == null) pairs = new ArrayList<>();
        // The adapter gets its own copy of the list. The full list stays intact as the source for
        // every search.
        adapter = new TrcAdapter2(new ArrayList<>(pairs));
        RecyclerView list = findViewById(R.id.rc_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        EditText keyword = findViewById(R.id.et_search);
        keyword.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Leading and trailing spaces are trimmed, so " ab " matches like "ab". An empty
                // box matches every pair, since every string contains "".
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyword) {
        List<RowsBean> found = new ArrayList<>();
        for (RowsBean pair : pairs) {
            // Both sides are lower-cased with Locale.ROOT, so matching does not depend on the
            // device's language. Only the first token's short name is searched.
            if (pair.getFShortName().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                found.add(pair);
            }
        }
        // The keyword is passed along for the adapter's highlighting; the result list is new on
        // every call.
        adapter.notifyData3(found, keyword);
    }
}
