// Stand-in for the AV SDK's FakeVideoCapturer (cn.priladex.avd), which has no artifact: only its
// pixel-format enum is used (its order is what AVImporter hands on).
package cn.priladex.avd;

public class FakeVideoCapturer {
    public enum FourccType {
        ft_I420, ft_NV21, ft_H264
    }
}
