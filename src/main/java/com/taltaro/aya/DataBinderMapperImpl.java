/*
 * Maps layout resource ids and view tags to data binding classes for 21 activity layouts. A static
 * SparseIntArray turns each R.layout id into a dense internal number from 1 to 21. getDataBinder
 * switches on that number and checks that the root view's tag names the same layout before it
 * builds the matching binding. InnerLayoutIdLookup maps those tag strings back to layout ids, and
 * InnerBrLookup maps binding field ids to names. Layout ids missing from the table give null or 0
 * rather than an error, and collectDependencies adds the data binding library's own mapper.
 */
package com.taltaro.aya;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaro.aya.databinding.ActivityAllAzkarBindingImpl;
import com.taltaro.aya.databinding.ActivityAllQuranBindingImpl;
import com.taltaro.aya.databinding.ActivityAzkarBindingImpl;
import com.taltaro.aya.databinding.ActivityContactUsBindingImpl;
import com.taltaro.aya.databinding.ActivityDetailsLocalAzkarBindingImpl;
import com.taltaro.aya.databinding.ActivityDowloadedQuranBindingImpl;
import com.taltaro.aya.databinding.ActivityHadithBooksBindingImpl;
import com.taltaro.aya.databinding.ActivityHadithDetailsBindingImpl;
import com.taltaro.aya.databinding.ActivityHadithListBindingImpl;
import com.taltaro.aya.databinding.ActivityHomePageBindingImpl;
import com.taltaro.aya.databinding.ActivityLocalAzkarBindingImpl;
import com.taltaro.aya.databinding.ActivityMarkedQuranBindingImpl;
import com.taltaro.aya.databinding.ActivityQuranJuzBindingImpl;
import com.taltaro.aya.databinding.ActivityQuranSurasListWithDetailsBindingImpl;
import com.taltaro.aya.databinding.ActivityRadioBindingImpl;
import com.taltaro.aya.databinding.ActivityReadFromJasonBindingImpl;
import com.taltaro.aya.databinding.ActivityReadSuraBindingImpl;
import com.taltaro.aya.databinding.ActivityRecitersBindingImpl;
import com.taltaro.aya.databinding.ActivitySebhaBindingImpl;
import com.taltaro.aya.databinding.ActivityShekhAudiosBindingImpl;
import com.taltaro.aya.databinding.ActivitySurasBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean an unknown layout. The constants must stay unique and match the switch cases below.
   */
  final private static int LAYOUT_ACTIVITYALLAZKAR = 1;

  final private static int LAYOUT_ACTIVITYALLQURAN = 2;

  final private static int LAYOUT_ACTIVITYAZKAR = 3;

  final private static int LAYOUT_ACTIVITYCONTACTUS = 4;

  final private static int LAYOUT_ACTIVITYDETAILSLOCALAZKAR = 5;

  final private static int LAYOUT_ACTIVITYDOWLOADEDQURAN = 6;

  final private static int LAYOUT_ACTIVITYHADITHBOOKS = 7;

  final private static int LAYOUT_ACTIVITYHADITHDETAILS = 8;

  final private static int LAYOUT_ACTIVITYHADITHLIST = 9;

  final private static int LAYOUT_ACTIVITYHOMEPAGE = 10;

  final private static int LAYOUT_ACTIVITYLOCALAZKAR = 11;

  final private static int LAYOUT_ACTIVITYMARKEDQURAN = 12;

  final private static int LAYOUT_ACTIVITYQURANJUZ = 13;

  final private static int LAYOUT_ACTIVITYQURANSURASLISTWITHDETAILS = 14;

  final private static int LAYOUT_ACTIVITYRADIO = 15;

  final private static int LAYOUT_ACTIVITYREADFROMJASON = 16;

  final private static int LAYOUT_ACTIVITYREADSURA = 17;

  final private static int LAYOUT_ACTIVITYRECITERS = 18;

  final private static int LAYOUT_ACTIVITYSEBHA = 19;

  final private static int LAYOUT_ACTIVITYSHEKHAUDIOS = 20;

  final private static int LAYOUT_ACTIVITYSURAS = 21;

  /**
   * Sized for the 21 entries put in the static block below; keys are generated R.layout ids and
   * values are the constants above.
   */
  final private static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each layout id gets its own constant; e.g. R.layout.activity_radio maps to 15, which
    // getDataBinder reads back as LAYOUT_ACTIVITYRADIO.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_azkar, LAYOUT_ACTIVITYALLAZKAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_quran, LAYOUT_ACTIVITYALLQURAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_azkar, LAYOUT_ACTIVITYAZKAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details_local_azkar, LAYOUT_ACTIVITYDETAILSLOCALAZKAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dowloaded_quran, LAYOUT_ACTIVITYDOWLOADEDQURAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hadith_books, LAYOUT_ACTIVITYHADITHBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hadith_details, LAYOUT_ACTIVITYHADITHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hadith_list, LAYOUT_ACTIVITYHADITHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_page, LAYOUT_ACTIVITYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_azkar, LAYOUT_ACTIVITYLOCALAZKAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marked_quran, LAYOUT_ACTIVITYMARKEDQURAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quran_juz, LAYOUT_ACTIVITYQURANJUZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quran_suras_list_with_details, LAYOUT_ACTIVITYQURANSURASLISTWITHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radio, LAYOUT_ACTIVITYRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_from_jason, LAYOUT_ACTIVITYREADFROMJASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_sura, LAYOUT_ACTIVITYREADSURA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reciters, LAYOUT_ACTIVITYRECITERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sebha, LAYOUT_ACTIVITYSEBHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shekh_audios, LAYOUT_ACTIVITYSHEKHAUDIOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suras, LAYOUT_ACTIVITYSURAS);
  }

  /**
   * Builds the binding for a single-root layout. An unknown layoutId gives null, a known one with
   * a null tag throws RuntimeException, and a known one with the wrong tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Gives 0 for any layout not put in the table, so the check below sends it straight to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so untagged views of other layouts still
      // return null instead of throwing.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so it fails with RuntimeException
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: an exact string match on the tag, then a new binding
      // built over bindingComponent and view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLAZKAR: {
          // equals is called on the literal, so a non-String tag fails the match and reaches the
          // throw; e.g. a tag of layout/activity_all_azkar_1 is rejected here.
          if ("layout/activity_all_azkar_0".equals(tag)) {
            return new ActivityAllAzkarBindingImpl(bindingComponent, view);
          }
          // The received tag is added to the message so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for activity_all_azkar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLQURAN: {
          if ("layout/activity_all_quran_0".equals(tag)) {
            return new ActivityAllQuranBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_quran is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAZKAR: {
          if ("layout/activity_azkar_0".equals(tag)) {
            return new ActivityAzkarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_azkar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILSLOCALAZKAR: {
          if ("layout/activity_details_local_azkar_0".equals(tag)) {
            return new ActivityDetailsLocalAzkarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_local_azkar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWLOADEDQURAN: {
          if ("layout/activity_dowloaded_quran_0".equals(tag)) {
            return new ActivityDowloadedQuranBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dowloaded_quran is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHADITHBOOKS: {
          if ("layout/activity_hadith_books_0".equals(tag)) {
            return new ActivityHadithBooksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hadith_books is invalid. Received: " + tag);
        }
        // Tags must match character for character; there is no case-insensitive or prefix
        // matching.
        case  LAYOUT_ACTIVITYHADITHDETAILS: {
          if ("layout/activity_hadith_details_0".equals(tag)) {
            return new ActivityHadithDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hadith_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHADITHLIST: {
          if ("layout/activity_hadith_list_0".equals(tag)) {
            return new ActivityHadithListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hadith_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPAGE: {
          if ("layout/activity_home_page_0".equals(tag)) {
            return new ActivityHomePageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALAZKAR: {
          if ("layout/activity_local_azkar_0".equals(tag)) {
            return new ActivityLocalAzkarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_azkar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKEDQURAN: {
          if ("layout/activity_marked_quran_0".equals(tag)) {
            return new ActivityMarkedQuranBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_marked_quran is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQURANJUZ: {
          if ("layout/activity_quran_juz_0".equals(tag)) {
            return new ActivityQuranJuzBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_quran_juz is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQURANSURASLISTWITHDETAILS: {
          if ("layout/activity_quran_suras_list_with_details_0".equals(tag)) {
            return new ActivityQuranSurasListWithDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_quran_suras_list_with_details is invalid. Received: " + tag);
        }
        // Worked example: layoutId R.layout.activity_radio looks up 15 and lands here, and with
        // tag layout/activity_radio_0 it returns an ActivityRadioBindingImpl.
        case  LAYOUT_ACTIVITYRADIO: {
          if ("layout/activity_radio_0".equals(tag)) {
            return new ActivityRadioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADFROMJASON: {
          if ("layout/activity_read_from_jason_0".equals(tag)) {
            return new ActivityReadFromJasonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_from_jason is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADSURA: {
          if ("layout/activity_read_sura_0".equals(tag)) {
            return new ActivityReadSuraBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_sura is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECITERS: {
          if ("layout/activity_reciters_0".equals(tag)) {
            return new ActivityRecitersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reciters is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEBHA: {
          if ("layout/activity_sebha_0".equals(tag)) {
            return new ActivitySebhaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sebha is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHEKHAUDIOS: {
          if ("layout/activity_shekh_audios_0".equals(tag)) {
            return new ActivityShekhAudiosBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shekh_audios is invalid. Received: " + tag);
        }
        // Last of the 21 cases. A new layout needs its constant, a lookup entry, a tag entry in
        // InnerLayoutIdLookup and a case here, all using the same tag string.
        case  LAYOUT_ACTIVITYSURAS: {
          if ("layout/activity_suras_0".equals(tag)) {
            return new ActivitySurasBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_suras is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since every matched case either returns
    // or throws.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views; only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so unknown ids give 0 and return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view method, a known layout whose first root has no tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a case, so a known layout with a tag falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag lookup: an exact tag string gives its layout id, e.g. layout/activity_sebha_0
   * gives R.layout.activity_sebha, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is checked for null before unboxing, since unboxing a missing entry would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding field id; only 0, for _all, is registered, so any other id gives
   * null.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Lists one more mapper, the androidx baseAdapters one, which the data binding framework can
   * also consult.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and a new mapper instance are built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so the name table is filled only when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Matches BR._all, whose id is 0.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also filled lazily, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 21, one entry for each tag below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key must equal the tag checked in getDataBinder for the same layout, or getLayoutId
      // and getDataBinder will disagree.
      sKeys.put("layout/activity_all_azkar_0", R.layout.activity_all_azkar);
      sKeys.put("layout/activity_all_quran_0", R.layout.activity_all_quran);
      sKeys.put("layout/activity_azkar_0", R.layout.activity_azkar);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_details_local_azkar_0", R.layout.activity_details_local_azkar);
      sKeys.put("layout/activity_dowloaded_quran_0", R.layout.activity_dowloaded_quran);
      sKeys.put("layout/activity_hadith_books_0", R.layout.activity_hadith_books);
      sKeys.put("layout/activity_hadith_details_0", R.layout.activity_hadith_details);
      sKeys.put("layout/activity_hadith_list_0", R.layout.activity_hadith_list);
      sKeys.put("layout/activity_home_page_0", R.layout.activity_home_page);
      sKeys.put("layout/activity_local_azkar_0", R.layout.activity_local_azkar);
      sKeys.put("layout/activity_marked_quran_0", R.layout.activity_marked_quran);
      sKeys.put("layout/activity_quran_juz_0", R.layout.activity_quran_juz);
      sKeys.put("layout/activity_quran_suras_list_with_details_0", R.layout.activity_quran_suras_list_with_details);
      sKeys.put("layout/activity_radio_0", R.layout.activity_radio);
      sKeys.put("layout/activity_read_from_jason_0", R.layout.activity_read_from_jason);
      sKeys.put("layout/activity_read_sura_0", R.layout.activity_read_sura);
      sKeys.put("layout/activity_reciters_0", R.layout.activity_reciters);
      sKeys.put("layout/activity_sebha_0", R.layout.activity_sebha);
      sKeys.put("layout/activity_shekh_audios_0", R.layout.activity_shekh_audios);
      sKeys.put("layout/activity_suras_0", R.layout.activity_suras);
    }
  }
}
