#!/usr/bin/env bash
# Starts a local Apache Kafka broker (KRaft, one node, empty at each start) on localhost:9092, from Maven Central's jars.
set -e
(exec 3<>/dev/tcp/localhost/9092) 2>/dev/null && { echo "A broker already listens on localhost:9092"; exit 0; }
dir=${KAFKA_HOME:-/tmp/kafka}
mkdir -p "$dir"
cat > "$dir/pom.xml" <<POM
<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>broker</artifactId><version>1</version>
<dependencies><dependency><groupId>org.apache.kafka</groupId><artifactId>kafka_2.13</artifactId><version>4.1.1</version></dependency>
<dependency><groupId>org.slf4j</groupId><artifactId>slf4j-simple</artifactId><version>1.7.36</version></dependency></dependencies></project>
POM
mvn -q -B -f "$dir/pom.xml" dependency:copy-dependencies -DoutputDirectory="$dir/lib"
cat > "$dir/server.properties" <<PROPS
process.roles=broker,controller
node.id=1
controller.quorum.voters=1@localhost:9093
listeners=PLAINTEXT://localhost:9092,CONTROLLER://localhost:9093
controller.listener.names=CONTROLLER
log.dirs=$dir/data
offsets.topic.replication.factor=1
PROPS
run() { java -cp "$dir/lib/*" "$@"; }
rm -rf "$dir/data"
run kafka.tools.StorageTool format -t "$(run kafka.tools.StorageTool random-uuid)" -c "$dir/server.properties"
nohup java -cp "$dir/lib/*" kafka.Kafka "$dir/server.properties" > "$dir/broker.log" 2>&1 &
for i in $(seq 60); do (exec 3<>/dev/tcp/localhost/9092) 2>/dev/null && exit 0; sleep 1; done
echo "Kafka did not start; see $dir/broker.log"; exit 1
