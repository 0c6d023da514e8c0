#!/usr/bin/env bash
# Builds the mod with its stand-ins (tests skipped) and starts the example under the mixin host; each argument is one spell.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -ntp -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
exec java -Dlog4j2.loggerContextFactory=org.apache.logging.log4j.simple.SimpleLoggerContextFactory \
    -javaagent:target/bomd_nouveau-1.0.0-agent.jar -cp "target/classes:$(cat target/classpath.txt)" start.Start "$@"
