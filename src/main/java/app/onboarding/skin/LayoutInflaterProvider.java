/*
 * Supplies a LayoutInflater for a parent ViewGroup. One shared stateless instance lets it serve
 * wherever a Kotlin one-argument function is expected.
 */
package app.onboarding.skin;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class LayoutInflaterProvider implements Function1<ViewGroup, LayoutInflater> {
  public static final LayoutInflaterProvider INSTANCE = new LayoutInflaterProvider();

  @Override
  public LayoutInflater invoke(ViewGroup parent) {
    // The inflater comes from the parent's context, so inflated rows use that context's theme.
    return LayoutInflater.from(parent.getContext());
  }
}
