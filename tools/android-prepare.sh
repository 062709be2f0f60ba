#!/usr/bin/env bash
# Run by Maven (exec plugin, generate-sources): puts the AAR libraries' classes on the class path,
# compiles the app's and the libraries' resources with Debian's aapt into R classes and a resource
# package, and tells Robolectric where they are.
set -euo pipefail
T=target
GEN=$T/generated-sources/aapt
mkdir -p $T/aar $T/classes $T/test-classes $T/android $GEN

unpack() { # aar, class output dir
  local name dir
  name=$(basename "$1" .aar); dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    unzip -q -o "$1" -d "$dir"
    # aapt v10 reads neither <id name=".."/> nor attrs with a format inside declare-styleable
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"\s*/>#<attr name="\1"/>#g' {} + 2>/dev/null || true
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  return 0
}

RES_ARGS=()
for aar in $T/aars/*.aar; do
  unpack "$aar" $T/classes
  dir=$T/aar/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
done
for aar in $T/aars-test/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${RES_ARGS[@]}" -J $GEN --output-text-symbols $T/android -F $T/android/resources.ap_

# Each library gets an R in its own package, holding its own symbols with the app's ids.
for aar in $T/aars/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ "$pkg" = com.seltelix.airmise ] && continue
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; line[key] = $0; next }
    { key = $2 " " $3; if (key in line && !(key in seen)) { seen[key] = 1; n[$2]++; out[$2, n[$2]] = line[key]; types[$2] = 1 } }
    END {
      print "package " pkg ";\npublic final class R {"
      for (t in types) {
        print "  public static final class " t " {"
        for (i = 1; i <= n[t]; i++) {
          split(out[t, i], f, " "); v = out[t, i]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
          print "    public static " f[1] " " f[3] " = " v ";"
        }
        print "  }"
      }
      print "}"
    }' $T/android/R.txt "$dir/R.txt" > "$GEN/${pkg//.//}/R.java"
done

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
android_custom_package=com.seltelix.airmise
PROPS
