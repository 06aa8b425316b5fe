#!/bin/sh
# Makes the replacement server's key store (its certificate names the hosts the app and its SDKs
# call), a trust store holding that certificate, and a hosts file mapping those hosts to this machine.
set -e
D=target/tls
[ -f $D/hosts ] && exit 0
rm -rf $D; mkdir -p $D
HOSTS="api.giphy.com www.googleapis.com feeds.bbci.co.uk clients3.google.com i.ytimg.com media.giphy.com media0.giphy.com media1.giphy.com media2.giphy.com media3.giphy.com"
SAN=$(for h in $HOSTS localhost; do printf 'dns:%s,' $h; done | sed 's/,$//')
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=api.giphy.com" \
  -ext "SAN=$SAN" -keystore $D/server.p12 -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias stub -keystore $D/server.p12 -storepass changeit -rfc -file $D/stub.pem
keytool -importcert -noprompt -alias stub -file $D/stub.pem -keystore $D/trust.p12 -storetype PKCS12 -storepass changeit
printf '127.0.0.1 %s\n' "$HOSTS" > $D/hosts
