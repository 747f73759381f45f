#!/usr/bin/env bash
# Android resource step of the Maven build (run by antrun in generate-sources).
# Unpacks the AAR dependencies (classes onto the class path, res for aapt), compiles
# src/main/res with Debian's aapt into target/resources.ap_ (loaded by Robolectric) and into the
# R classes of the app's packages, and writes each library's R from its R.txt.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES=yoga.face.fitness.executing:yoga.face.fitness.base:yoga.face.fitness.feature.preloading:yoga.face.fitness.db.yoga:com.elrono.show:com.elrono.show.face.scanning:net.easypng.ads
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt" "$T/aapt-ids/values"

unpack_jar() { unzip -q -o "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'; }

changed=0
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for aar in "$T"/aar-files/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$scope" = test ] && [ -e "$T/aar-files/main/$name.aar" ] && continue
    d=$T/aar/$name
    [ -f "$d/.stamp" ] && [ "$d/.stamp" -nt "$aar" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unpack_jar "$d/classes.jar" "$out"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unpack_jar "$j" "$out"; done
    if [ -d "$d/res" ] && [ "$scope" = main ]; then
      # aapt v1 reads neither <id name=..> nor a format on an android: attr inside a styleable.
      find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s{<id name=}{<item type="id" name=}g;
        s{(<declare-styleable.*?</declare-styleable>)}{my $b=$1;
          $b =~ s/(<attr\s[^>]*?name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g;
          $b =~ s/(<attr)\s+format="[^"]*"(\s[^>]*?name="android:)/$1$2/g; $b}gse'
    else
      rm -rf "$d/res"
    fi
    touch "$d/.stamp"; changed=1
  done
done

res_dirs=(src/main/res)
for d in "$T"/aar/*/res; do [ -d "$d" ] && res_dirs+=("$d"); done

newest=$(find src/main/res src/main/AndroidManifest.xml src/main/assets tools/android-prep.sh -newer "$T/resources.ap_" 2>/dev/null | head -1 || true)
if [ "$changed" = 1 ] || [ ! -f "$T/resources.ap_" ] || [ -n "$newest" ]; then
  # Material and others use @id/x before any @+id/x: declare every @+id up front.
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "${res_dirs[@]}" | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
    echo '</resources>'; } > "$T/aapt-ids/values/aapt_ids.xml"
  args=()
  for d in "${res_dirs[@]}"; do args+=(-S "$d"); done
  assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
  rm -rf "$T/generated-sources/aapt"; mkdir -p "$T/generated-sources/aapt"
  aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${args[@]}" -S "$T/aapt-ids" "${assets[@]}" \
    -J "$T/generated-sources/aapt" --extra-packages "$APP_PACKAGES" \
    --output-text-symbols "$T" -F "$T/resources.ap_"
  # Each library's R holds the symbols of its own R.txt, with the ids aapt gave them.
  for d in "$T"/aar/*; do
    [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] || continue
    pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] || continue
    dir=$T/generated-sources/aapt/${pkg//.//}
    mkdir -p "$dir"
    awk -v pkg="$pkg" '
      FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; jt[k] = $1; next }
      { k = $2 " " $3; if (!(k in val) || seen[k]++) next; body[$2] = body[$2] "    public static " jt[k] " " $3 " = " val[k] ";\n" }
      END { print "package " pkg ";\npublic final class R {"
            for (t in body) print "  public static final class " t " {\n" body[t] "  }"
            print "}" }' "$T/R.txt" "$d/R.txt" > "$dir/R.java"
  done
fi
