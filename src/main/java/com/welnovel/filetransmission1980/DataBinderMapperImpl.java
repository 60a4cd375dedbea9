/*
 * Maps layout resource ids to binding classes for ten bound layouts and chains to three other
 * mappers for layouts in dependency modules. getDataBinder turns the resource id into a local
 * index from 1 to 10 through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag equals the
 * expected "layout/<name>_0" string, and builds the matching binding. Ids it does not know return
 * null, so the caller can try the mappers from collectDependencies. getLayoutId does the reverse
 * lookup from tag string to resource id, and convertBrIdToString names binding variable ids.
 */
package com.welnovel.filetransmission1980;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnovel.filetransmission1980.databinding.ActivityReceiverListBindingImpl;
import com.welnovel.filetransmission1980.databinding.ActivitySelectFile2BindingImpl;
import com.welnovel.filetransmission1980.databinding.VbftActivityAffirmTransferBindingImpl;
import com.welnovel.filetransmission1980.databinding.VbftActivityApkBindingImpl;
import com.welnovel.filetransmission1980.databinding.VbftActivityAudioShowBindingImpl;
import com.welnovel.filetransmission1980.databinding.VbftActivityReceiverBindingImpl;
import com.welnovel.filetransmission1980.databinding.VbftActivitySelectFileBindingImpl;
import com.welnovel.filetransmission1980.databinding.VbftItemLocalAudioBindingImpl;
import com.welnovel.filetransmission1980.databinding.VbftItemLocalMediaBindingImpl;
import com.welnovel.filetransmission1980.databinding.VbvActivityVideoShowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
   * layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYRECEIVERLIST = 1;

  private static final int LAYOUT_ACTIVITYSELECTFILE2 = 2;

  private static final int LAYOUT_VBFTACTIVITYAFFIRMTRANSFER = 3;

  private static final int LAYOUT_VBFTACTIVITYAPK = 4;

  private static final int LAYOUT_VBFTACTIVITYAUDIOSHOW = 5;

  private static final int LAYOUT_VBFTACTIVITYRECEIVER = 6;

  private static final int LAYOUT_VBFTACTIVITYSELECTFILE = 7;

  private static final int LAYOUT_VBFTITEMLOCALAUDIO = 8;

  private static final int LAYOUT_VBFTITEMLOCALMEDIA = 9;

  private static final int LAYOUT_VBVACTIVITYVIDEOSHOW = 10;

  /**
   * Sized for the ten entries. It is filled once in the static block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receiver_list, LAYOUT_ACTIVITYRECEIVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_file2, LAYOUT_ACTIVITYSELECTFILE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbft_activity_affirm_transfer, LAYOUT_VBFTACTIVITYAFFIRMTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbft_activity_apk, LAYOUT_VBFTACTIVITYAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbft_activity_audio_show, LAYOUT_VBFTACTIVITYAUDIOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbft_activity_receiver, LAYOUT_VBFTACTIVITYRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbft_activity_select_file, LAYOUT_VBFTACTIVITYSELECTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbft_item_local_audio, LAYOUT_VBFTITEMLOCALAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbft_item_local_media, LAYOUT_VBFTITEMLOCALMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_video_show, LAYOUT_VBVACTIVITYVIDEOSHOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
      int layoutId) {
    // Gives 0 for layout ids not listed above, and those skip straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be checked, so this fails loudly instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRECEIVERLIST: {
          // Each case accepts exactly one tag string. Any other tag on a known layout throws
          // IllegalArgumentException and names the tag it received.
          if ("layout/activity_receiver_list_0".equals(tag)) {
            return new ActivityReceiverListBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_receiver_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTFILE2: {
          if ("layout/activity_select_file2_0".equals(tag)) {
            return new ActivitySelectFile2BindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_file2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBFTACTIVITYAFFIRMTRANSFER: {
          if ("layout/vbft_activity_affirm_transfer_0".equals(tag)) {
            return new VbftActivityAffirmTransferBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for vbft_activity_affirm_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_VBFTACTIVITYAPK: {
          if ("layout/vbft_activity_apk_0".equals(tag)) {
            return new VbftActivityApkBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for vbft_activity_apk is invalid. Received: " + tag);
        }
        case  LAYOUT_VBFTACTIVITYAUDIOSHOW: {
          if ("layout/vbft_activity_audio_show_0".equals(tag)) {
            return new VbftActivityAudioShowBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for vbft_activity_audio_show is invalid. Received: " + tag);
        }
        case  LAYOUT_VBFTACTIVITYRECEIVER: {
          if ("layout/vbft_activity_receiver_0".equals(tag)) {
            return new VbftActivityReceiverBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for vbft_activity_receiver is invalid. Received: " + tag);
        }
        case  LAYOUT_VBFTACTIVITYSELECTFILE: {
          if ("layout/vbft_activity_select_file_0".equals(tag)) {
            return new VbftActivitySelectFileBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for vbft_activity_select_file is invalid. Received: " + tag);
        }
        case  LAYOUT_VBFTITEMLOCALAUDIO: {
          if ("layout/vbft_item_local_audio_0".equals(tag)) {
            return new VbftItemLocalAudioBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for vbft_item_local_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_VBFTITEMLOCALMEDIA: {
          if ("layout/vbft_item_local_media_0".equals(tag)) {
            return new VbftItemLocalMediaBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for vbft_item_local_media is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYVIDEOSHOW: {
          if ("layout/vbv_activity_video_show_0".equals(tag)) {
            return new VbvActivityVideoShowBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_video_show is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first view to inspect, so the result is null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here. A mapped layout whose first view is tagged therefore falls
      // through to null, and an untagged one throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored id, with 0 meaning unknown. For example, "layout/vbft_activity_apk_0"
    // gives R.layout.vbft_activity_apk.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds the three dependency mappers in this order, each built new on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids and their names. Ids 1 and 2 differ only in the case of the first letter,
   * and each keeps its own id.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is the data binding library's "_all" id, which stands for every variable at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "OnClickListener");
      sKeys.put(2, "onClickListener");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder: each of the ten "layout/<name>_0" strings maps
   * back to its resource id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_receiver_list_0", R.layout.activity_receiver_list);
      sKeys.put("layout/activity_select_file2_0", R.layout.activity_select_file2);
      sKeys.put("layout/vbft_activity_affirm_transfer_0", R.layout.vbft_activity_affirm_transfer);
      sKeys.put("layout/vbft_activity_apk_0", R.layout.vbft_activity_apk);
      sKeys.put("layout/vbft_activity_audio_show_0", R.layout.vbft_activity_audio_show);
      sKeys.put("layout/vbft_activity_receiver_0", R.layout.vbft_activity_receiver);
      sKeys.put("layout/vbft_activity_select_file_0", R.layout.vbft_activity_select_file);
      sKeys.put("layout/vbft_item_local_audio_0", R.layout.vbft_item_local_audio);
      sKeys.put("layout/vbft_item_local_media_0", R.layout.vbft_item_local_media);
      sKeys.put("layout/vbv_activity_video_show_0", R.layout.vbv_activity_video_show);
    }
  }
}
