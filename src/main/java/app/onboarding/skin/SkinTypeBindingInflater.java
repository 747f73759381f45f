/*
 * Inflates the selector row binding for a skin type entry. It is a shared stateless instance, so
 * the adapter delegate can call it as a two-argument function.
 */
package app.onboarding.skin;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

import yoga.face.fitness.databinding.ItemOnboardingSelectorBinding;

public final class SkinTypeBindingInflater implements Function2<LayoutInflater, ViewGroup, ItemOnboardingSelectorBinding> {
  public static final SkinTypeBindingInflater INSTANCE = new SkinTypeBindingInflater();

  @Override
  public ItemOnboardingSelectorBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
    // Passing false leaves the row detached for the list to attach itself, while parent still
    // supplies its layout params.
    return ItemOnboardingSelectorBinding.inflate(layoutInflater, parent, false);
  }
}
