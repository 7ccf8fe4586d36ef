#!/bin/bash
# Stand-in for the user opening the trading page in a browser: builds the program, starts the
# stand-in server (stubs/server on stubs/data), opens stubs/page.html in the stand-in browser
# (stubs/Browser.java) and stops the server when the browser window is closed.
cd "$(dirname "$0")/.." || exit 1
mvn -q compile dependency:build-classpath -DincludeScope=runtime -Dmdep.outputFile=target/classpath.txt || exit 1
JAVA="java --limit-modules java.se,jdk.httpserver -cp target/classes:$(cat target/classpath.txt)"
$JAVA server.StandInServer stubs/data &
SERVER=$!
trap 'kill $SERVER' EXIT
# Wait for the servlets (the port of the page's ServletPath).
until (exec 3<>/dev/tcp/127.0.0.1/18080) 2>/dev/null; do
	kill -0 $SERVER 2>/dev/null || exit 1
	sleep 0.2
done
$JAVA Browser stubs/page.html
