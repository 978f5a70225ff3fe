{"NeedUpdate":false}
