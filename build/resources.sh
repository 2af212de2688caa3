#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into <target>/aars, puts their classes on the class path and
# makes R.java plus resources.ap_ from the app's res and assets and those of the AARs, with aapt.
set -euo pipefail
target=$1 rdir=$2
aars=$target/aars unpacked=$target/aars-unpacked
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$rdir"
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar) dir=$unpacked/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  # test-only AARs (brought by Robolectric) go to the test class path
  out=$target/classes; case $name in androidx.test*) out=$target/test-classes;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out"
  done
  # aapt 1 rejects some library resources as shipped
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"/<attr name="\1"/g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/="@id\//="@+id\//g' {} +
  fi
  touch "$dir/.done"
done
args=() pkgs=
for dir in "$unpacked"/*/; do
  case $(basename "$dir") in androidx.test*) continue;; esac
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && args+=(-A "$dir/assets")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
rm -rf "$rdir" && mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$rdir" \
  --extra-packages "$pkgs" -F "$target/resources.ap_"
