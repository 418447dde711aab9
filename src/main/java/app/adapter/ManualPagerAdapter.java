/*
 * Supplies a pager with one ManualImageFragment per image URL and passes each URL in the
 * fragment's arguments under "image_url_param".
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.checkin.ManualImageFragment;

import java.util.List;

public final class ManualPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The list is held by reference, and getCount reads its current size each time it is called.
     */
    public List<String> urls;

    public ManualPagerAdapter(FragmentManager fm, List<String> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public final Fragment getItem(int position) {
        // 最終的にreturnするインスタンスを作成
        String url = urls.get(position);
        Fragment fragment = new ManualImageFragment();
        // データを受け渡すためのBundleインスタンス生成
        Bundle data = new Bundle();
        // Bundleにデータを置いておく
        data.putString("image_url_param", url);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public final int getCount() {
        return urls.size();
    }
}
