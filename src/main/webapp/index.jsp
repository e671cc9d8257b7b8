<%@ taglib prefix="f" uri="http://cj.com/form" %>
<%@ taglib prefix="p" uri="http://cj.com/pform" %>
<f:form name="order"><input name="item"><p:protect/></f:form>
<f:form><p:protect/></f:form>
Session: ${sessionScope._pFoRmorder} ${sessionScope._pFoRmdEfAuLtFoRm}
