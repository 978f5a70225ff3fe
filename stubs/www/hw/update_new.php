{"NeedUpdate":true,"UpdateTitle":"发现新版本","UpdateMessage":"新版本修复了若干问题，是否更新？","CanCancel":true,"UpdateURL":"${BASE}/hw/hw.apk"}
