// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide): NewbieGuide.with(...) builds a guide shown over the
// activity's decor view, page by page, at most showCounts times per label unless alwaysShow.
package com.app.hubert.guide;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    public static Builder with(Fragment fragment) {
        // Only the fragment's activity is kept, so unlike NewbieGuide the guide is not tied to the
        // fragment's lifecycle.
        return new Builder(fragment.getActivity());
    }
}
