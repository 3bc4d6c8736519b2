// Stand-in for TUIKit's BaseFragment (com.tencent.qcloud.tim.uikit.base): an androidx Fragment.
package com.tencent.qcloud.tim.uikit.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
