#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes), compiles the app's and the libraries' resources with Debian's aapt into
# target/generated-sources/r and target/app.ap_, and makes the local TLS files the tests use.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"

if [ ! -f "$T/aar/.done" ]; then
  for a in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$a" .aar)"
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
    done
    # aapt 1 reads these library resources only after three small edits.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch "$T/aar/.done"
fi

res=(-S src/main/res) pkgs=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/app.ap_"

# The app's fixed host names point at this machine, and a certificate made here is trusted.
tls="$T/tls"
if [ ! -f "$tls/trust.jks" ]; then
  mkdir -p "$tls"
  echo "127.0.0.1 backend.example api.example server.example img.youtube.com localhost" > "$tls/hosts"
  keytool -genkeypair -keystore "$tls/server.jks" -storetype PKCS12 -storepass stubpass -alias stub \
    -keyalg RSA -validity 30 -dname CN=backend.example \
    -ext SAN=dns:backend.example,dns:api.example,dns:server.example,dns:img.youtube.com,ip:127.0.0.1
  keytool -exportcert -keystore "$tls/server.jks" -storepass stubpass -alias stub -file "$tls/stub.cer"
  keytool -importcert -noprompt -keystore "$tls/trust.jks" -storetype PKCS12 -storepass stubpass \
    -alias stub -file "$tls/stub.cer"
fi
