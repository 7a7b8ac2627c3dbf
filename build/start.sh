#!/usr/bin/env bash
# The start: runs the app under Robolectric from its launcher activity, with the content server stand-in,
# printing each screen; each argument is a text whose view is tapped in turn, e.g.
#   bash build/start.sh "English - en" "Settings"
cd "$(dirname "$0")/.."
exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dstart.taps="$(printf '%s\n' "$@")"
