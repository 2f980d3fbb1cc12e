/*
 * Hosts the data-management screen: a toolbar, a terms-and-policy sentence with two clickable
 * links, a GDPR consent switch, and buttons to request data or delete the account. A presenter
 * created lazily on first use is attached in onAttach, logs the screen in onStart, and has its
 * view reference cleared in onDetach. Views are looked up through an id-keyed cache that
 * onDestroyView empties, so lookups after a new view is inflated reach the new hierarchy.
 */
package app.ui.datamanagement;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.ui.BaseFragment;
import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.regex.Pattern;

import unnamed.GetDataClickListener;
import unnamed.OpenPolicyOrTermsLambda;

public final class DataManagementFragment
  extends BaseFragment
  implements DataManagementView
{
  /**
   * Kotlin reflection metadata for the delegated presenter property, one entry, filled in the
   * static initializer.
   */
  public static final KProperty[] delegatedProperties;
  public static final Companion Companion;
  /**
   * The presenter is built by the factory singleton on first access and then reused for this
   * fragment's lifetime.
   */
  public final Lazy presenter$delegate = kotlin.LazyKt.lazy(DataManagementPresenterFactory.INSTANCE);
  /**
   * Found views keyed by id; the map is created on the first lookup and emptied when the view is
   * destroyed.
   */
  public HashMap viewCache;
  
  static
  {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DataManagementFragment.class), "presenter", "getPresenter()Lcom/ralvenix/puremind/android/screens/datamanagment/DataManagementPresenter;");
    Reflection.property1(reference);
    properties[0] = reference;
    delegatedProperties = properties;
    Companion = new Companion(null);
  }
  
  public static final class Companion
  {
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker) {}
    
    /**
     * Returns a fresh fragment with no arguments bundle set.
     */
    public final DataManagementFragment newInstance()
    {
      return new DataManagementFragment();
    }
  }
  
  /**
   * Static accessor that lets listeners outside this class, such as GdprSwitchListener, reach the
   * presenter.
   */
  public static final DataManagementPresenter access$getPresenter(DataManagementFragment paramDataManagementFragment)
  {
    return paramDataManagementFragment.getPresenter();
  }
  
  /**
   * Searches the inflated hierarchy only on a cache miss. Before onCreateView returns, or after
   * the view is gone, getView is null and this returns null without caching anything.
   */
  public View _$_findCachedViewById(int paramInt)
  {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    // The int id is autoboxed to an Integer map key.
    View localView1 = (View)viewCache.get(paramInt);
    View localView2 = localView1;
    if (localView1 == null)
    {
      View localView = getView();
      if (localView == null) {
        return null;
      }
      localView2 = localView.findViewById(paramInt);
      // An id that is not found is stored as null, which reads as a miss, so the search repeats on
      // the next call.
      viewCache.put(paramInt, localView2);
    }
    return localView2;
  }
  
  /**
   * Empties the map but keeps it, so later lookups search the current view again.
   */
  public void clearViewCache()
  {
    HashMap localHashMap = viewCache;
    if (localHashMap != null) {
      localHashMap.clear();
    }
  }
  
  public final DataManagementPresenter getPresenter()
  {
    Lazy localLazy = presenter$delegate;
    KProperty localKProperty = delegatedProperties[0];
    return (DataManagementPresenter)localLazy.getValue();
  }
  
  /**
   * The presenter is bound to this fragment as soon as it is attached, before any view exists, and
   * unbound again in onDetach.
   */
  public void onAttach(Context paramContext)
  {
    if (paramContext != null)
    {
      super.onAttach(paramContext);
      getPresenter().attach(this);
      return;
    }
    Intrinsics.checkNotNullParameter(null, "context");
    throw null;
  }
  
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    if (paramLayoutInflater != null) {
      // attachToRoot is false because the fragment manager adds the view itself; the container
      // only supplies layout params.
      return paramLayoutInflater.inflate(R.layout.fragment_data_management, paramViewGroup, false);
    }
    Intrinsics.checkNotNullParameter(null, "inflater");
    throw null;
  }
  
  public void onDestroyView()
  {
    // Clearing after the view is destroyed stops cached lookups from returning views of the old
    // hierarchy when the view is recreated.
    super.onDestroyView();
    HashMap localHashMap = viewCache;
    if (localHashMap != null) {
      localHashMap.clear();
    }
  }
  
  public void onDetach()
  {
    // The super call satisfies the framework's super-call check. The presenter's view reference
    // is then dropped so it no longer reaches this fragment.
    super.onDetach();
    getPresenter().viewRef = null;
  }
  
  public void onStart()
  {
    super.onStart();
    // Logs the screen event on every start, including returns from the back stack or the
    // background.
    getPresenter().trackScreen();
  }
  
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    if (paramView != null)
    {
      super.onViewCreated(paramView, paramBundle);
      ((Toolbar)_$_findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(new GetDataClickListener(0, this));
      TextView localTextView = (TextView)_$_findCachedViewById(ViewIds.readAndAgree);
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "readAndAgree");
      // LinkMovementMethod makes the clickable spans added below respond to taps.
      localTextView.setMovementMethod(LinkMovementMethod.getInstance());
      localTextView = (TextView)_$_findCachedViewById(ViewIds.readAndAgree);
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "readAndAgree");
      String str1 = getString(R.string.manage_my_data_text_terms);
      Intrinsics.checkExpressionValueIsNotNull(str1, "getString(R.string.manage_my_data_text_terms)");
      String str2 = getString(R.string.manage_my_data_text_policy);
      Intrinsics.checkExpressionValueIsNotNull(str2, "getString(R.string.manage_my_data_text_policy)");
      // Terms and policy texts are placed into the full sentence. Each is then found again by its
      // quoted pattern, so it matches literally, to attach its click action.
      SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder(getString(R.string.manage_my_data_text, new Object[] { str1, str2 }));
      Pattern localPattern1 = Pattern.compile(Pattern.quote(str1));
      Intrinsics.checkExpressionValueIsNotNull(localPattern1, "tocPattern");
      // The terms link uses action index 0 and the policy link index 1 of the same lambda class;
      // the toolbar and the two buttons likewise share GetDataClickListener with indexes 0, 1 and
      // 2.
      app.ui.util.Spans.setClickable(localSpannableStringBuilder, localPattern1, new OpenPolicyOrTermsLambda(0, this));
      Pattern localPattern2 = Pattern.compile(Pattern.quote(str2));
      Intrinsics.checkExpressionValueIsNotNull(localPattern2, "ppPatter");
      app.ui.util.Spans.setClickable(localSpannableStringBuilder, localPattern2, new OpenPolicyOrTermsLambda(1, this));
      localTextView.setText((CharSequence)localSpannableStringBuilder);
      localTextView = (TextView)_$_findCachedViewById(ViewIds.readAndAgree);
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "readAndAgree");
      // A highlight color of 0 is fully transparent, so tapping a link shows no highlight.
      localTextView.setHighlightColor(0);
      ((SwitchCompat)_$_findCachedViewById(ViewIds.switcher)).setOnCheckedChangeListener(new GdprSwitchListener(this));
      ((TextView)_$_findCachedViewById(ViewIds.requestPersonalData)).setOnClickListener(new GetDataClickListener(1, this));
      ((TextView)_$_findCachedViewById(ViewIds.deleteAccount)).setOnClickListener(new GetDataClickListener(2, this));
      return;
    }
    Intrinsics.checkNotNullParameter(null, "view");
    throw null;
  }
}
