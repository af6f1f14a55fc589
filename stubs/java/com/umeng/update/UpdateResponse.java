// Stand-in for the umeng update SDK's answer (com.umeng.update.UpdateResponse). The stand-in agent
// always answers "no update" and passes null, so this holds nothing.
package com.umeng.update;

public class UpdateResponse {
}
